/*
 * Turns a click on one of an ExitAppDialog's buttons into an action code from 0 to 3 and then
 * closes the dialog. One class serves every button: each instance is built with its own mode and
 * the dialog as target, and the mode picks the code sent.
 */
package unnamed;

import android.view.View;

import ui.exitdialog.ExitAppDialog;
import ui.exitdialog.ExitAppDialog.OnDialogListener;

public final class BottomSheetStateClickListener implements View.OnClickListener {
    /**
     * Only 0 to 3 are handled; any other value reaches the default branch, where throw null raises
     * a NullPointerException on click.
     */
    public final int mode;
    /**
     * Stored as Object and cast to ExitAppDialog on every click, so a target of another type fails
     * with ClassCastException only when clicked.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        OnDialogListener actionThreeListener;
        OnDialogListener actionZeroListener;
        OnDialogListener actionOneListener;
        OnDialogListener actionTwoListener;
        // Each mode reports its action to the dialog listener, then dismisses the dialog
        switch(mode) {
            case 0:
                // The listener is read at click time, so a listener set on the dialog after this
                // handler was built is still used.
                actionZeroListener = ((ExitAppDialog)target).listener;
                // With no listener set, the action is dropped but the dialog is still dismissed.
                if (actionZeroListener != null) {
                    actionZeroListener.onAction(0);
                }
                ((ExitAppDialog)target).dismiss();
                return;
            case 1:
                actionOneListener = ((ExitAppDialog)target).listener;
                if (actionOneListener != null) {
                    actionOneListener.onAction(1);
                }
                ((ExitAppDialog)target).dismiss();
                return;
            case 2:
                actionTwoListener = ((ExitAppDialog)target).listener;
                if (actionTwoListener != null) {
                    actionTwoListener.onAction(2);
                }
                ((ExitAppDialog)target).dismiss();
                return;
            case 3:
                actionThreeListener = ((ExitAppDialog)target).listener;
                if (actionThreeListener != null) {
                    actionThreeListener.onAction(3);
                }
                ((ExitAppDialog)target).dismiss();
                return;
            default:
                throw null;
        }
    }

    public BottomSheetStateClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
