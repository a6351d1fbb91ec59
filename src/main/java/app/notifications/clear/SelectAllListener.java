/*
 * Checks or unchecks every app in the fragment's adapter when the select-all box changes, then
 * reports the new selected total. Checking sums count over all apps (for example, 3 and 5 give 8);
 * unchecking reports 0.
 */
package app.notifications.clear;

import android.widget.CompoundButton;

import app.phone.tools.ui.notifications.NotificationAdapter;
import app.phone.tools.ui.notifications.NotificationApp;

public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final ClearNotificationFragment fragment;

    public SelectAllListener(final ClearNotificationFragment fragment) {
            this.fragment = fragment;
            }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
            final NotificationAdapter adapter = ClearNotificationFragment.getAdapter(this.fragment);
            for (final NotificationApp notificationApp : adapter.apps) {
            notificationApp.isChecked = isChecked;
            }
            // Redraws the rows so their checkboxes match the new state.
            adapter.notifyDataSetChanged();
            int selectedCount = 0;
            if (isChecked) {
            for (final NotificationApp notificationApp2 : adapter.apps) {
            selectedCount += notificationApp2.count;
            }
            }

            adapter.listener.onSelectionChanged(selectedCount);
            }
            }
