/*
 * Runnable that LockActivity.onComplete posts after a pattern attempt, with the action code
 * choosing the work. Action 0 is posted 500 ms after a match and closes the lock screen. Action 1
 * is posted 400 ms after a mismatch: it puts the pattern view back in mode 0, clears the drawn
 * dots and turns input back on. Other codes end in a NullPointerException.
 */
package tool.cleaner.phonebooster.ui.lock;

import kotlin.jvm.internal.Intrinsics;

import com.andrognito.patternlockview.PatternLockView;

import tool.cleaner.phonebooster.R;

public final class DelayedTask implements Runnable {
    public final int action;
    public final Object target;

    public DelayedTask(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        if (action == 0) {
            ((LockActivity) this.target).finish();
        } else if (action == 1) {
            ((PatternLockView) ((LockActivity) this.target).findCachedView(R.id.patternLockView)).setViewMode(0);
            ((PatternLockView) ((LockActivity) this.target).findCachedView(R.id.patternLockView)).clearPattern();
            PatternLockView patternLockView = (PatternLockView) ((LockActivity) this.target).findCachedView(R.id.patternLockView);
            Intrinsics.checkExpressionValueIsNotNull(patternLockView, "patternLockView");
            // onComplete turned input off on a mismatch, so the user cannot draw again until this
            // line runs.
            patternLockView.setInputEnabled(true);
        } else {
            throw null;
        }
    }
}
