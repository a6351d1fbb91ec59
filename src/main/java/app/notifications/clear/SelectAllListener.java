package app.notifications.clear;

import android.widget.CompoundButton;

public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final ClearNotificationFragment fragment;

    public SelectAllListener(final ClearNotificationFragment fragment) {
            this.fragment = fragment;
            }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
            final NotificationAdapter adapter = ClearNotificationFragment.getAdapter(this.fragment);
            for (final NotificationApp notificationApp : adapter.items) {
            notificationApp.checked = isChecked;
            }
            adapter.a_4.b();
            int selectedCount = 0;
            if (isChecked) {
            for (final NotificationApp notificationApp2 : adapter.items) {
            selectedCount += notificationApp2.notificationCount;
            }
            }

            adapter.listener.onSelectionChanged(selectedCount);
            }
            }
