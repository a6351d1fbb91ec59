/*
 * Hosts LockAppFragment and turns app lock on once its conditions hold. On each onResume, if usage
 * access is granted or not supported and a lock key exists, it sets lock enabled in AppSettings,
 * starts AppLockService and closes. The fragment's callbacks open LockCreateActivity to create a
 * pattern (request 2) or open a LockWarningDialog, whose confirm opens the usage access settings
 * screen (request 1). returnedFromSettings carries a successful pattern creation from
 * onActivityResult to onResume, so the warning dialog shows when usage access is still missing.
 */
package tool.cleaner.phonebooster.ui.lock;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.data.repository.AppSettings;
import app.BaseActivity;
import app.phone.cleaner.ui.lock.LockAppFragment;
import app.ui.lock.LockWarningDialog;
import app.util.SystemUtilsKt;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.service.AppLockService;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class LockAppActivity extends BaseActivity implements LockAppFragment.Listener, LockWarningDialog.LockWarningListener {
    public boolean returnedFromSettings;
    public final Lazy settings = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppLockSettingsProvider(this, null, null));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_app);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, new LockAppFragment());
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SystemUtilsKt.isStatAccessPermissionSet(this) || !SystemUtilsKt.isUsageAccessSupported(this)) {
            String lockKey = ((AppSettings) this.settings.getValue()).getLockKey();
            // A null or empty key means no pattern exists yet, so the screen stays open for the
            // user to create one.
            if (!(lockKey == null || lockKey.length() == 0)) {
                ((AppSettings) this.settings.getValue()).setLockEnabled(true);
                // On API 26 and above the service is started with startForegroundService, which
                // requires it to call startForeground soon after.
                if (Build.VERSION.SDK_INT >= 26) {
                    startForegroundService(new Intent(this, AppLockService.class));
                } else {
                    startService(new Intent(this, AppLockService.class));
                }
                finish();
            }
        }
        if (this.returnedFromSettings) {
            // The flag is cleared before the dialog is shown, so the dialog appears once per
            // return.
            this.returnedFromSettings = false;
            new LockWarningDialog().show(getSupportFragmentManager(), LockWarningDialog.TAG);
        }
    }

    @Override
    public void onCreateLockRequested() {
        Intent intent = new Intent(this, LockCreateActivity.class);
        intent.putExtra("type", 1);
        // Type 1 makes LockCreateActivity create a pattern and set RESULT_OK when the key is
        // saved.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onLockWarningRequested() {
        new LockWarningDialog().show(getSupportFragmentManager(), LockWarningDialog.TAG);
    }

    @Override
    public void onEnableConfirmed() {
        // onActivityResult has no branch for request code 1. The check for usage access happens in
        // onResume when the user comes back.
        startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 2 with RESULT_OK sets the flag, and only while usage access is supported
        // but not yet granted.
        if (requestCode == 2 && resultCode == RESULT_OK && !SystemUtilsKt.isStatAccessPermissionSet(this) && SystemUtilsKt.isUsageAccessSupported(this)) {
            this.returnedFromSettings = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
