/*
 * Handles clicks on a row in the notification app list, chosen by mode. Mode 0 passes the row's
 * NotificationApp to the adapter listener's onAppClick. Mode 1 flips that app's isChecked flag and
 * reports the total count of all checked apps to onSelectionChanged. The holder is the target, and
 * the row's item is fixed when the listener is built.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

import app.phone.tools.ui.notifications.NotificationAdapter.ItemsAdapterHolder;
import app.phone.tools.ui.notifications.NotificationApp;

public final class ItemSelectToggleListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    /**
     * Fixed at construction, so the click always acts on this item whatever the holder displays
     * later.
     */
    public final Object item;

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                ((ItemsAdapterHolder)target).getAdapter().listener.onAppClick((NotificationApp)item);
                return;
            case 1:
                NotificationApp clickedItem = (NotificationApp)item;
                // The flag is flipped before getCheckedApps is called, so the total already
                // includes this click.
                clickedItem.isChecked = !clickedItem.isChecked;
                Iterator<NotificationApp> iterator = ((Iterable<NotificationApp>)((ItemsAdapterHolder)target).getAdapter().getCheckedApps()).iterator();

                // Sum the counts of the selected items
                int total;
                // For example, checked apps with counts 3 and 5 give a total of 8; with none
                // checked, the total stays 0.
                for(total = 0; iterator.hasNext(); total += iterator.next().count) {
                }

                ((ItemsAdapterHolder)target).getAdapter().listener.onSelectionChanged(total);
                return;
            default:
                // Modes other than 0 and 1 raise a NullPointerException.
                throw null;
        }
    }

    public ItemSelectToggleListener(int mode, Object target, Object item) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }
}
