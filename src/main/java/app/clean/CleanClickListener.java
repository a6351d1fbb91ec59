/*
 * Click handler for the clean button. It forwards each click to the fragment's CleanListener and
 * does nothing when that listener is null, as it is after onDetach.
 */
package app.clean;

import android.view.View;

public final class CleanClickListener implements View.OnClickListener {
    public final CleanFragment fragment;

    @Override
    public final void onClick(View view) {
        CleanFragment.CleanListener callback = fragment.listener;
        if (callback != null) {
            callback.onCleanRequested();
        }
    }

    public CleanClickListener(CleanFragment cleanFragment) {
        fragment = cleanFragment;
    }
}
