/*
 * Click listener for ThreatPopupActivity in which kinds 0 and 1 both just finish the popup, and
 * any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import tool.cleaner.phonebooster.ui.defense.popup.ThreatPopupActivity;

public final class ThreatPopupClickListener implements View.OnClickListener {

	public final int kind;

	/**
	 * Cast to ThreatPopupActivity at click time, so a target of another type fails only when
	 * clicked.
	 */
	public final Object target;

	public ThreatPopupClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
		case 0:
			((ThreatPopupActivity)this.target).finish();
			return;
		case 1:
			((ThreatPopupActivity)this.target).finish();
			return;
		default:
			throw null;
		}
	}
}
