/*
 * Click handler for the clean-up screen. It launches the cache deletion for one package on the
 * default background dispatcher, opens the finish screen with the stored message followed by a
 * cleared-junk string, and closes the activity. The deletion runs in GlobalScope, so finishing the
 * activity does not cancel it.
 */
package ui.clearjunk;

import android.view.View;

import java.util.Objects;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.clearjunk.ClearJunkActivity;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ClearJunkClickListener implements View.OnClickListener {
    public final ClearJunkActivity activity;
    public final String packageName;
    public final String message;

    public ClearJunkClickListener(ClearJunkActivity activity, String packageName, String message) {
        this.activity = activity;
        this.packageName = packageName;
        this.message = message;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClearJunkActivity activity = this.activity;
        String packageName = this.packageName;
        // Throws NullPointerException here, before anything is launched, when no activity was
        // given.
        Objects.requireNonNull(activity);
        // Runs the cache clean-up in the background
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ClearGarbageTask(activity, packageName, null));
        // A message of "120 MB" reaches the finish screen as "120 MB" followed by a space and the
        // cleared-junk text.
        FinishActivity.start(this.activity, this.message + " " + this.activity.getString(R.string.finish_junk_cleared), 3);
        this.activity.finish();
    }
}
