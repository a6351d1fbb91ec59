/*
 * Click handler for the controls of ClearNotificationFragment. Kind 0 removes the checked apps
 * through a ViewModel coroutine and opens FinishActivity showing how many were checked. Kind 1
 * turns the clear-notification setting on; if notification access is granted it starts
 * NotificationLockService and switches the fragment to its content panels, otherwise it asks the
 * fragment's listener to request access. Kind 2 opens ClearNotificationIgnoreActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import app.data.repository.AppSettings;
import app.notifications.clear.ClearNotificationFragment;
import app.notifications.clear.ClearNotificationFragment.FragmentCallback;
import app.notifications.clear.ClearNotificationViewModel;
import app.notifications.clear.RemoveNotificationAppsCoroutine;
import app.util.SystemUtilsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.service.NotificationLockService;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;
import tool.cleaner.phonebooster.ui.notifications.ignore.ClearNotificationIgnoreActivity;

public final class NotificationClickListener implements View.OnClickListener {

	public final int kind;

	public final Object target;

	public NotificationClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
		case 0:
			// The checked list is read once and shared by the removal coroutine and the count
			// below, so the count is the number of apps checked at click time, not the number
			// removed.
			List data = ClearNotificationFragment.getAdapter((ClearNotificationFragment)this.target)
					.getCheckedApps();
			ClearNotificationViewModel viewModel = ((ClearNotificationFragment)this.target)
					.getViewModel();
			// The removal runs on the default dispatcher in viewModelScope, so it is cancelled
			// when the ViewModel is cleared. It runs alongside the code below, which does not wait
			// for it.
			BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> RemoveNotificationAppsCoroutine.removeNotificationAppList(
					viewModel, data, continuation));
			Context context = ((ClearNotificationFragment)this.target).getContext();
			// If the fragment has no context, the removal is still launched but no finish screen
			// opens.
			if (context != null) {
				StringBuilder sb = new StringBuilder();
				String countLabel = ((ClearNotificationFragment)this.target).getString(R.string.finish_lock_count);
				sb.append(countLabel);
				sb.append(" ");
				// The message is the finish_lock_count label, a space, then the count; three
				// checked apps give the label followed by " 3".
				sb.append(data.size());
				((ClearNotificationFragment)this.target).startActivity(
						FinishActivity.createIntent(context, sb.toString(), 2));
				return;
			}
			return;
		case 1:
			((AppSettings)((ClearNotificationFragment)this.target).settings.getValue())
					.setClearNotifEnabled(true);
			Context context2 = ((ClearNotificationFragment)this.target).getContext();
			// The service path runs only when a context exists and notification access is granted.
			if (!(context2 == null || !SystemUtilsKt.isNotificationAccessGranted(context2))) {
				((AppSettings)((ClearNotificationFragment)this.target).settings.getValue())
						.setClearNotifEnabled(true);
				// From API 26 a background start needs startForegroundService, after which the
				// service must call startForeground within the system's time limit.
				if (Build.VERSION.SDK_INT >= 26) {
					Intent intent = new Intent(context2, NotificationLockService.class);
					if (Build.VERSION.SDK_INT >= 26) {
						context2.startForegroundService(intent);
					} else {
						context2.startService(intent);
					}
				} else {
					context2.startService(new Intent(context2, NotificationLockService.class));
				}
				// The title and content panels are shown and the enable prompt is hidden, so the
				// fragment moves to its enabled layout without being rebuilt.
				ConstraintLayout constraintLayout = (ConstraintLayout)((ClearNotificationFragment)this.target).findCachedView(R.id.clTitle);
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "clTitle");
				constraintLayout.setVisibility(View.VISIBLE);
				LinearLayout linearLayout = (LinearLayout)((ClearNotificationFragment)this.target).findCachedView(R.id.llContent);
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout, "llContent");
				linearLayout.setVisibility(View.VISIBLE);
				LinearLayout linearLayout2 = (LinearLayout)((ClearNotificationFragment)this.target).findCachedView(R.id.llEnable);
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "llEnable");
				linearLayout2.setVisibility(View.GONE);
				return;
			} else if (((ClearNotificationFragment)this.target).listener != null) {
				FragmentCallback callback = ((ClearNotificationFragment)this.target).listener;
				if (callback != null) {
					callback.onNotificationAccessRequested();
					return;
				}
				return;
			} else {
				return;
			}
		case 2:
			Context context3 = ((ClearNotificationFragment)this.target).getContext();
			if (context3 != null) {
				// This check cannot fail, because the null case was already handled above.
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context3, "context ?: return@setOnClickListener");
				context3.startActivity(new Intent(context3, ClearNotificationIgnoreActivity.class));
				return;
			}
			return;
		default:
			throw null;
		}
	}
}
