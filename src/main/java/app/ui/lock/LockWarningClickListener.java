/*
 * Handles the two LockWarningDialog buttons by code: 0 dismisses the dialog, and 1 calls the
 * listener's onEnableConfirmed when a listener is set and then dismisses.
 */
package app.ui.lock;

import android.view.View;

public final class LockWarningClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public LockWarningClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action == 1) {
                LockWarningDialog.LockWarningListener lockWarningListener = ((LockWarningDialog) this.owner).listener;
                if (lockWarningListener != null) {
                    lockWarningListener.onEnableConfirmed();
                }
                System.currentTimeMillis();
                ((LockWarningDialog) this.owner).dismiss();
            } else {
                // Codes other than 0 and 1 throw a NullPointerException. The owner must be a
                // LockWarningDialog, or the cast fails when clicked.
                throw null;
            }
        } else {
            ((LockWarningDialog) this.owner).dismiss();
        }
    }
}
