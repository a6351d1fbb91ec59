/*
 * Closes the ClearJunkActivity passed as target when clicked. Modes 0 and 1 do the same thing, so
 * either can be attached to a close control.
 */
package unnamed;

import android.view.View;

import tool.cleaner.phonebooster.ui.clearjunk.ClearJunkActivity;

public final class ClearJunkCloseListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                ((ClearJunkActivity)target).finish();
                return;
            case 1:
                ((ClearJunkActivity)target).finish();
                return;
            default:
                // Any mode other than 0 or 1 raises a NullPointerException through throw null.
                throw null;
        }
    }

    public ClearJunkCloseListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
