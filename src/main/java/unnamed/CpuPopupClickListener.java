/*
 * Click listener for CpuPopupActivity, where kind picks the action and target is the activity.
 * Kinds 0 and 1 only finish it. Kind 2 opens FinishActivity with the optimizer_notf_boost string
 * and code 4, then finishes. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.cpu.popup.CpuPopupActivity;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;

public final class CpuPopupClickListener implements View.OnClickListener {

	public final int kind;

	/**
	 * Cast to CpuPopupActivity at click time, so a target of another type fails only when clicked.
	 */
	public final Object target;

	public CpuPopupClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
		case 0:
			((CpuPopupActivity)this.target).finish();
			return;
		case 1:
			((CpuPopupActivity)this.target).finish();
			return;
		case 2:
			Activity activity = (CpuPopupActivity)this.target;
			String string = activity.getString(R.string.optimizer_notf_boost);
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.optimizer_notf_boost)");
			// The code passed here is 4, unlike the 0 and 3 used by the boost and clean popups.
			FinishActivity.start(activity, string, 4);
			((CpuPopupActivity)this.target).finish();
			return;
		default:
			throw null;
		}
	}
}
