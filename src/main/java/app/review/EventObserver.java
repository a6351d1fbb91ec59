/*
 * LiveData observer that turns Priority events into a badge on tab 5 of MainActivity: ordinal 0
 * shows the badge, ordinal 1 hides it, and null or any other value only logs a warning.
 */
package app.review;

import app.data.repository.Priority;

import tool.cleaner.phonebooster.ui.main.MainActivity;

import androidx.lifecycle.Observer;

public final class EventObserver<T> implements Observer {
    public final MainActivity mainActivity;

    public EventObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onChanged(Object value) {
        Priority event = (Priority) value;
        if (event != null) {
            // Matching on the ordinal ties the result to the declaration order of Priority, so
            // reordering its constants changes which event shows the badge.
            int ordinal = event.ordinal();
            if (ordinal == 0) {
                MainActivity mainActivity = this.mainActivity;
                mainActivity.setTabBadge(5, true);
                return;
            } else if (ordinal == 1) {
                MainActivity mainActivity = this.mainActivity;
                mainActivity.setTabBadge(5, false);
                return;
            }
        }
        timber.log.Timber.w("wtf event: " + event);
    }
}
