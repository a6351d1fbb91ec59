package app.notifications.clear;

import java.util.Comparator;

public final class CountComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T t, final T t2) {
        return a0.e.b.e.a.M(((NotificationApp)t2).notificationCount, ((NotificationApp)t).notificationCount);

    }
}
