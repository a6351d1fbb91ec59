package app.ui.lock;

import android.view.View;

public final class LockDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public LockDialogClickListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                LockDialog.LockDialogListener lockDialogListener = ((LockDialog) this.owner).listener;
                if (lockDialogListener != null) {
                    lockDialogListener.onBlockConfirmed2();
                }
                ((LockDialog) this.owner).dismiss();
            } else {
                throw null;
            }
        } else {
            ((LockDialog) this.owner).dismiss();
        }
    }
}
