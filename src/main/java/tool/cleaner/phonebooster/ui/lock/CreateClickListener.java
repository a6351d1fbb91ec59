package tool.cleaner.phonebooster.ui.lock;

import android.view.View;

public final class CreateClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public CreateClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ((LockCreateActivity) this.target).finish();
        } else if (i == 1) {
            LockCreateActivity lockCreateActivity = (LockCreateActivity) this.target;
            lockCreateActivity.step = 1;
            lockCreateActivity.updateStepUi();
        } else {
            throw null;
        }
    }
}
