package app.component;

import java.util.Set;

/** The bindings a SetBuilder collected. */
public final class BindingSet {
    public final Set<Object> bindings;

    public BindingSet(Set<Object> bindings) {
        this.bindings = bindings;
    }
}
