/*
 * Handles a click on the threat popup by opening ThreatDetailsActivity for one app, passed as the
 * "app" extra, and then finishing the popup.
 */
package app.threat.click;

import android.content.Intent;
import android.view.View;

import app.model.App;

import tool.cleaner.phonebooster.ui.defense.details.ThreatDetailsActivity;
import tool.cleaner.phonebooster.ui.defense.popup.ThreatPopupActivity;

public final class ThreatPopupClickListener implements View.OnClickListener {
    public final App app;
    public final ThreatPopupActivity activity;

    public ThreatPopupClickListener(ThreatPopupActivity activity, App app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        ThreatPopupActivity threatPopupActivity = this.activity;
        App app = this.app;
        // Opens the threat details for this app and closes the popup
        Intent intent = new Intent(threatPopupActivity, ThreatDetailsActivity.class);
        intent.putExtra("app", app);
        // setFlags replaces any flags already on the intent. SINGLE_TOP makes a details screen
        // already on top receive the intent instead of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        threatPopupActivity.startActivity(intent);
        // Once the popup finishes, going back from the details screen does not return to the
        // popup.
        threatPopupActivity.finish();
    }
}
