/*
 * Gathers bindings into a LinkedHashSet, which keeps insertion order and drops equal duplicates,
 * then hands that set to a BindingSet.
 */
package app.component;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** Collects bindings into a BindingSet. */
public final class SetBuilder {
    private final Set<Object> bindings;

    /**
     * expectedSize only presizes the set; adding more still works.
     */
    public SetBuilder(int expectedSize) {
        bindings = new LinkedHashSet<>(expectedSize);
    }

    public SetBuilder add(Object binding) {
        bindings.add(binding);
        return this;
    }

    public SetBuilder addAll(Collection<?> more) {
        bindings.addAll(more);
        return this;
    }

    public BindingSet build() {
        return new BindingSet(bindings);
    }
}
