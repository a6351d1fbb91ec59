package unnamed;

import android.view.View;

import notifications.details.NotificationAdapter;
import notifications.details.NotificationDetailsViewModel;
import notifications.details.RemoveNotificationItemsCoroutine;

import java.util.List;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;
import tool.cleaner.phonebooster.ui.notifications.details.ClearNotificationDetailsActivity;

import v.a.p0;

public final class NotificationClearClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        ClearNotificationDetailsActivity launcher;
        switch(mode) {
            case 0:
                ((ClearNotificationDetailsActivity)target).finish();
                return;
            case 1:
                ClearNotificationDetailsActivity activity = (ClearNotificationDetailsActivity)target;
                NotificationAdapter adapter = activity.adapter;
                List items = adapter.items;
                NotificationDetailsViewModel viewModel = activity.viewModel;
                // Remove the listed notifications in the background, then show the result screen
                RemoveNotificationItemsCoroutine removeTask = new RemoveNotificationItemsCoroutine(viewModel, items, null);
                a0.e.b.e.a.G0(x.i.b.f.A(viewModel), p0.b_3, null, removeTask, 2, null);
                String message = ((ClearNotificationDetailsActivity)target).getString(R.string.finish_lock_count) + " " + items.size();
                launcher = (ClearNotificationDetailsActivity)target;
                launcher.startActivity(FinishActivity.createIntent(launcher, message, 2));
                return;
            default:
                throw null;
        }
    }

    public NotificationClearClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
