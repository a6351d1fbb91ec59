/*
 * Click listener for CleanPopupActivity, where kind picks the action and target is the activity.
 * Kinds 0 and 1 only finish it. Kind 2 opens FinishActivity with the optimizer_notf_boost string
 * and code 3, then finishes. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.clean.popup.CleanPopupActivity;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;

public final class CleanPopupClickListener implements View.OnClickListener {

	public final int kind;

	/**
	 * Cast to CleanPopupActivity at click time, so a target of another type fails only when
	 * clicked.
	 */
	public final Object target;

	public CleanPopupClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
		case 0:
			((CleanPopupActivity)this.target).finish();
			return;
		case 1:
			((CleanPopupActivity)this.target).finish();
			return;
		case 2:
			Activity activity = (CleanPopupActivity)this.target;
			String string = activity.getString(R.string.optimizer_notf_boost);
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.optimizer_notf_boost)");
			// FinishActivity is started before finishing, while the popup is still a valid context
			// for starting it.
			FinishActivity.start(activity, string, 3);
			((CleanPopupActivity)this.target).finish();
			return;
		default:
			throw null;
		}
	}
}
