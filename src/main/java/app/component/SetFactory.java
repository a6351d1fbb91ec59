/*
 * Each get() calls every provider afresh and fills a new LinkedHashSet, singles first, then
 * collections, in list order; equal values keep their first position, so singles giving a and b
 * plus a collection [b, c] yield a, b, c.
 */
package app.component;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Gives the union of its single bindings' values and its collections' contents. */
public final class SetFactory<T> implements Provider<Set<T>> {
    private final List<Provider<T>> singles;
    private final List<Provider<Collection<T>>> collections;

    public SetFactory(List<Provider<T>> singles, List<Provider<Collection<T>>> collections) {
        this.singles = singles;
        this.collections = collections;
    }

    @Override
    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>();
        for (Provider<T> single : singles) {
            set.add(single.get());
        }
        for (Provider<Collection<T>> collection : collections) {
            // A null collection makes addAll throw NullPointerException.
            set.addAll(collection.get());
        }
        return set;
    }
}
