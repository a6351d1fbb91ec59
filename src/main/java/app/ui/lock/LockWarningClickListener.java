package app.ui.lock;

import android.view.View;

import app.BaseActivity;

public final class LockWarningClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public LockWarningClickListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                LockWarningDialog.LockWarningListener lockWarningListener = ((LockWarningDialog) this.owner).listener;
                if (lockWarningListener != null) {
                    lockWarningListener.onEnableConfirmed();
                }
                System.currentTimeMillis();
                int i2 = BaseActivity.companion;
                ((LockWarningDialog) this.owner).dismiss();
            } else {
                throw null;
            }
        } else {
            ((LockWarningDialog) this.owner).dismiss();
        }
    }
}
