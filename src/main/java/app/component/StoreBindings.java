/*
 * Wraps one BindingSet reference, fixed at construction; null is not rejected.
 */
package app.component;

/** The store bindings. */
public final class StoreBindings {
    public final BindingSet bindings;

    public StoreBindings(BindingSet bindings) {
        this.bindings = bindings;
    }
}
