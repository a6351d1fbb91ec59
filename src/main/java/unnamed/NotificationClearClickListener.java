/*
 * Handles two clicks on the notification details screen, chosen by mode. Mode 0 just closes the
 * screen. Mode 1 removes every listed notification and opens the finish screen with a count
 * message. The removal runs as a coroutine on the view model's scope with the IO dispatcher. The
 * finish screen starts at once on the calling thread, so it does not wait for the removal to
 * finish.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import notifications.details.NotificationAdapter;
import notifications.details.NotificationDetailsViewModel;
import notifications.details.RemoveNotificationItemsCoroutine;

import java.util.List;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;
import tool.cleaner.phonebooster.ui.notifications.details.ClearNotificationDetailsActivity;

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
                // This adapter list is handed to the coroutine, and the message is built from the
                // same list.
                List items = adapter.items;
                NotificationDetailsViewModel viewModel = activity.viewModel;
                // Remove the listed notifications in the background, then show the result screen
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> RemoveNotificationItemsCoroutine.removeNotificationItemList(viewModel, items, continuation));
                // size() is read right after the coroutine is launched. For example, with 4 items
                // the message is the finish_lock_count string, a space, then 4.
                String message = ((ClearNotificationDetailsActivity)target).getString(R.string.finish_lock_count) + " " + items.size();
                launcher = (ClearNotificationDetailsActivity)target;
                // This activity is not finished in mode 1, so it stays in the back stack beneath
                // the finish screen.
                launcher.startActivity(FinishActivity.createIntent(launcher, message, 2));
                return;
            default:
                // Modes other than 0 and 1 raise a NullPointerException.
                throw null;
        }
    }

    public NotificationClearClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
