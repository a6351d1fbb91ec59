/*
 * Handles clicks inside ClearNotificationWarningDialog by index. Index 0 dismisses; index 1 calls
 * onNotificationEnableConfirmed on the host listener if one is attached and then dismisses.
 */
package app.notifications.clear;

import android.view.View;

public final class WarningClickListener implements View.OnClickListener {

    /**
     * Cast to ClearNotificationWarningDialog on each click.
     */
    public final Object owner;
    public final int index;
    public WarningClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((ClearNotificationWarningDialog) owner).dismiss();
                break;
            case 1:
                ClearNotificationWarningDialog.WarningDialogListener warningDialogListener = ((ClearNotificationWarningDialog) owner).listener;
                if (warningDialogListener != null) {
                    warningDialogListener.onNotificationEnableConfirmed();
                }
                System.currentTimeMillis();
                ((ClearNotificationWarningDialog) owner).dismiss();
                break;
            default:
                // Any other index reaches throw null, which throws NullPointerException.
                throw null;
        }
    }
}
