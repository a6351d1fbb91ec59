/*
 * Two levels, LOW then NORMAL; ordinals follow this declaration order.
 */
package app.data.repository;

public enum Priority {

    LOW,
    NORMAL

}
