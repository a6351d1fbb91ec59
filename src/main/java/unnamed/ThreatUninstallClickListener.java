/*
 * Handles two clicks on the threat details screen, chosen by mode. Mode 0 closes the screen with
 * result code 0. Mode 1 starts the system uninstall flow for the app shown and then calls
 * ThreatDetailsActivity.finishWithApp.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.App;

import tool.cleaner.phonebooster.ui.defense.details.ThreatDetailsActivity;

public final class ThreatUninstallClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                ((ThreatDetailsActivity)target).setResult(0);
                ((ThreatDetailsActivity)target).finish();
                return;
            case 1:
                ThreatDetailsActivity activity = (ThreatDetailsActivity)target;
                App app = activity.app;
                // The package name is taken from the app's ApplicationInfo; if the activity's app
                // field is unset, the click fails here.
                String packageName = app.applicationInfo.packageName;
                // Ask the system to uninstall the flagged app
                Intent uninstallIntent = new Intent("android.intent.action.DELETE");
                // The DELETE action expects a package: URI, which is the package name with the
                // package: prefix.
                uninstallIntent.setData(Uri.parse("package:" + packageName));
                activity.startActivity(uninstallIntent);
                // startActivity returns without waiting for the user to confirm the uninstall, so
                // finishWithApp runs whether or not the app is actually removed.
                ThreatDetailsActivity.finishWithApp((ThreatDetailsActivity)target);
                return;
            default:
                // Modes other than 0 and 1 raise a NullPointerException.
                throw null;
        }
    }

    public ThreatUninstallClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
