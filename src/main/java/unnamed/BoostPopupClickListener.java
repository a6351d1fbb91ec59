/*
 * Click listener for BoostPopupActivity, where kind picks the action and target is the activity.
 * Kinds 0 and 1 only finish it. Kind 2 first opens FinishActivity with the optimizer_notf_boost
 * string and code 0, then finishes. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.boost.popup.BoostPopupActivity;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;

public final class BoostPopupClickListener implements View.OnClickListener {

	public final int kind;

	/**
	 * Cast to BoostPopupActivity at click time, so a target of another type fails only when
	 * clicked.
	 */
	public final Object target;

	public BoostPopupClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
		case 0:
			((BoostPopupActivity)this.target).finish();
			return;
		case 1:
			((BoostPopupActivity)this.target).finish();
			return;
		case 2:
			Activity activity = (BoostPopupActivity)this.target;
			// The Kotlin check throws IllegalStateException if getString ever returns null.
			String string = activity.getString(R.string.optimizer_notf_boost);
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.optimizer_notf_boost)");
			FinishActivity.start(activity, string, 0);
			((BoostPopupActivity)this.target).finish();
			return;
		default:
			throw null;
		}
	}
}
