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

    public ClearJunkClickListener(ClearJunkActivity clearJunkActivity, String str, String str2) {
        this.activity = clearJunkActivity;
        this.packageName = str;
        this.message = str2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClearJunkActivity clearJunkActivity = this.activity;
        String str = this.packageName;
        ClearJunkActivity companion = ClearJunkActivity.Companion;
        Objects.requireNonNull(clearJunkActivity);
        // Runs the cache clean-up in the background
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ClearGarbageTask(clearJunkActivity, str, null));
        FinishActivity.start(this.activity, this.message + " " + this.activity.getString(R.string.finish_junk_cleared), 3);
        this.activity.finish();
    }
}
