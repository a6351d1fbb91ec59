/*
 * Handles the two LockDialog buttons by code: 0 dismisses the dialog, and 1 calls the listener's
 * onLockAppConfirmed when a listener is set and then dismisses.
 */
package app.ui.lock;

import android.view.View;

public final class LockDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public LockDialogClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action == 1) {
                LockDialog.LockDialogListener lockDialogListener = ((LockDialog) this.owner).listener;
                if (lockDialogListener != null) {
                    lockDialogListener.onLockAppConfirmed();
                }
                ((LockDialog) this.owner).dismiss();
            } else {
                // Any code other than 0 or 1 throws a NullPointerException. An owner that is not a
                // LockDialog fails the cast when clicked.
                throw null;
            }
        } else {
            ((LockDialog) this.owner).dismiss();
        }
    }
}
