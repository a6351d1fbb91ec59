package tool.cleaner.phonebooster.ui.exit;

import android.os.Bundle;

import app.BaseActivity;

/** Started when the user leaves the app from the exit dialog: closes the app's task. */
public final class ExitActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
