/*
 * For a removed package that is not being reinstalled, opens ClearJunkActivity with the package's
 * name, but only while the uninstall dialog setting is on.
 */
package app.booster.core.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tool.cleaner.phonebooster.alarm.AlarmReceiver;
import tool.cleaner.phonebooster.ui.clearjunk.ClearJunkActivity;

/**
 * Registered by MainService for PACKAGE_REMOVED: offers to clear the removed app's leftovers.
 */
public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // EXTRA_REPLACING is true during an update, which is skipped; without the data uri there
        // is no package name to pass.
        if (!Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) || intent.getData() == null) {
            return;
        }
        if (!AlarmReceiver.settings(context).isUninstallDialogEnabled()) {
            return;
        }
        Intent clearJunk = new Intent(context, ClearJunkActivity.class);
        clearJunk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The scheme-specific part of package:com.example.app is com.example.app, the bare package
        // name.
        clearJunk.putExtra("package_name", intent.getData().getSchemeSpecificPart());
        context.startActivity(clearJunk);
    }
}
