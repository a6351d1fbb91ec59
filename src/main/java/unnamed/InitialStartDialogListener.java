/*
 * Dialog button listener for InitialStartFlowFinalActivity. Kind 0 runs the storage permission
 * check; kind 1 finishes the flow and launches MainActivity. Both kinds then dismiss the dialog,
 * and any other kind throws a NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

import tool.cleaner.phonebooster.ui.initialstart.InitialStartFlowFinalActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

public final class InitialStartDialogListener implements DialogInterface.OnClickListener {

	public final int kind;

	public final Object target;

	public InitialStartDialogListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (this.kind) {
		case 0:
			InitialStartFlowFinalActivity.checkStoragePermission((InitialStartFlowFinalActivity)this.target);
			dialogInterface.dismiss();
			return;
		case 1:
			((InitialStartFlowFinalActivity)this.target).finish();
			MainActivity.launch((InitialStartFlowFinalActivity)this.target);
			dialogInterface.dismiss();
			return;
		default:
			throw null;
		}
	}
}
