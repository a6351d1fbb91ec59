/*
 * Orders NotificationApp values by count, largest first, by comparing the second argument's count
 * with the first's.
 */
package app.notifications.clear;

import java.util.Comparator;

import app.phone.tools.ui.notifications.NotificationApp;

import kotlin.comparisons.ComparisonsKt;

public final class CountComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T t, final T t2) {
        return ComparisonsKt.compareValues(((NotificationApp)t2).count, ((NotificationApp)t).count);

    }
}
