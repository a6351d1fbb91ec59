/*
 * Click handler for LockCreateActivity, where the action code picks the behaviour. Action 0 closes
 * the activity. Action 1 sets step back to 1 and calls updateStepUi, which clears the first
 * pattern and the retry count. Any other code ends in a NullPointerException.
 */
package tool.cleaner.phonebooster.ui.lock;

import android.view.View;

public final class CreateClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public CreateClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action == 0) {
            ((LockCreateActivity) this.target).finish();
        } else if (action == 1) {
            LockCreateActivity lockCreateActivity = (LockCreateActivity) this.target;
            lockCreateActivity.step = 1;
            lockCreateActivity.updateStepUi();
        } else {
            throw null;
        }
    }
}
