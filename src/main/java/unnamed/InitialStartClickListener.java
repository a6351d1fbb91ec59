/*
 * Click listener for InitialStartFlowFinalActivity. Kind 0 launches MainActivity and then finishes
 * the flow; kind 1 runs the activity's storage permission check. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import tool.cleaner.phonebooster.ui.initialstart.InitialStartFlowFinalActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

public final class InitialStartClickListener implements View.OnClickListener {

	public final int kind;

	public final Object target;

	public InitialStartClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
		case 0:
			// MainActivity is launched before the flow finishes, so the app is never left with no
			// screen.
			MainActivity.launch((InitialStartFlowFinalActivity)this.target);
			((InitialStartFlowFinalActivity)this.target).finish();
			return;
		case 1:
			InitialStartFlowFinalActivity.checkStoragePermission((InitialStartFlowFinalActivity)this.target);
			return;
		default:
			throw null;
		}
	}
}
