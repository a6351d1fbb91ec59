/*
 * Click listener for the controls of BatteryOptimizeActivity, where kind picks the action and
 * target is the activity. Kinds 0 and 2 just finish it. Kind 1 opens FinishActivity with an empty
 * message and code 5, cancels notification id 51 and then finishes. Any other kind throws a
 * NullPointerException when clicked.
 */
package unnamed;

import android.app.NotificationManager;
import android.view.View;

import tool.cleaner.phonebooster.ui.battery.BatteryOptimizeActivity;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;

import app.util.SystemUtilsKt;

public final class BatteryPopupClickListener implements View.OnClickListener {

	public final int kind;

	/**
	 * Cast to BatteryOptimizeActivity on every click, so passing any other type fails with
	 * ClassCastException only when the view is clicked.
	 */
	public final Object target;

	public BatteryPopupClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
		case 0:
			((BatteryOptimizeActivity)this.target).finish();
			return;
		case 1:
			FinishActivity.start((BatteryOptimizeActivity)this.target, "", 5);
			NotificationManager notificationManager = SystemUtilsKt.getNotificationManager((BatteryOptimizeActivity)this.target);
			// The cancel is skipped when getNotificationManager returns null, but the activity
			// still finishes.
			if (notificationManager != null) {
				notificationManager.cancel(51);
			}
			((BatteryOptimizeActivity)this.target).finish();
			return;
		case 2:
			((BatteryOptimizeActivity)this.target).finish();
			return;
		default:
			throw null;
		}
	}
}
