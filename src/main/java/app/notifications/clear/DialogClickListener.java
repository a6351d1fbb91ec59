/*
 * Handles clicks inside ClearNotificationDialog, choosing the action by index. Index 0 dismisses;
 * index 1 calls onBlockConfirmed on the host listener if one is attached and then dismisses.
 */
package app.notifications.clear;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Cast to ClearNotificationDialog on each click.
     */
    public final Object owner;
    public final int index;
    public DialogClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((ClearNotificationDialog) owner).dismiss();
                break;
            case 1:
                ClearNotificationDialog.DialogListener dialogListener = ((ClearNotificationDialog) owner).listener;
                if (dialogListener != null) {
                    dialogListener.onBlockConfirmed();
                }
                ((ClearNotificationDialog) owner).dismiss();
                break;
            default:
                // Any other index reaches throw null, which throws NullPointerException.
                throw null;
        }
    }
}
