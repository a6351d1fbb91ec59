/*
 * Wraps one BindingSet, final and set once.
 */
package app.component;

/** The event bindings. */
public final class EventBindings {
    public final BindingSet bindings;

    public EventBindings(BindingSet bindings) {
        this.bindings = bindings;
    }
}
