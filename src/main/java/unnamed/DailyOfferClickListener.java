/*
 * Sends clicks on the daily offer screen to one of three places, chosen by mode: the app list, the
 * threat scan or the main screen. Each mode first finishes the offer activity and then uses it as
 * the Context to start the next screen. finish() only schedules the close, so the activity can
 * still launch the intent afterwards.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tool.cleaner.phonebooster.ui.apps.AppActivity;
import tool.cleaner.phonebooster.ui.dailyoffer.DailyOfferActivity;
import tool.cleaner.phonebooster.ui.defense.DetectThreatActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

public final class DailyOfferClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                DailyOfferActivity activityForApps = (DailyOfferActivity)target;
                activityForApps.finish();
                Intent appsIntent = new Intent(activityForApps, AppActivity.class);
                // The extras TYPE = 5 and flag_start = true are passed unchanged for AppActivity
                // to read.
                appsIntent.putExtra("TYPE", 5);
                appsIntent.putExtra("flag_start", true);
                activityForApps.startActivity(appsIntent);
                return;
            case 1:
                DailyOfferActivity activityForThreats = (DailyOfferActivity)target;
                activityForThreats.finish();
                Intent threatIntent = new Intent(activityForThreats, DetectThreatActivity.class);
                // Carries the same flag_start extra as mode 0 but no TYPE.
                threatIntent.putExtra("flag_start", true);
                activityForThreats.startActivity(threatIntent);
                return;
            case 2:
                DailyOfferActivity activityForMain = (DailyOfferActivity)target;
                activityForMain.finish();
                // The finishing offer activity serves as the starting context for
                // MainActivity.launch.
                MainActivity.launch(activityForMain);
                return;
            default:
                // Modes outside 0 to 2 raise a NullPointerException.
                throw null;
        }
    }

    public DailyOfferClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
