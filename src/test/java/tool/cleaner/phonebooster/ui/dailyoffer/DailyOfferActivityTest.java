/*
 * Tests of DailyOfferActivity, whose offer is picked from the int stored under
 * last_shown_start_promo_type in the default shared preferences. A stored 0 shows the battery
 * offer and stores 1; a stored 1 shows the antivirus offer and stores 0. open seeds that value
 * before building the screen. click presses a button, checks that the screen finishes and returns
 * the intent it started, read from the application's shadow.
 */
package tool.cleaner.phonebooster.ui.dailyoffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.apps.AppActivity;
import tool.cleaner.phonebooster.ui.defense.DetectThreatActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

/** The daily offer alternates battery and antivirus; each choice opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class DailyOfferActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        // packageName + "_preferences" is the file name of the default shared preferences, so this
        // reads and writes what the activity reads.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private DailyOfferActivity open(int type) {
        // commit writes synchronously, so the value is in place before the activity is built and
        // reads it.
        prefs().edit().putInt("last_shown_start_promo_type", type).commit();
        return Robolectric.buildActivity(DailyOfferActivity.class).setup().get();
    }

    private Intent click(DailyOfferActivity activity, int id) {
        activity.findViewById(id).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void batteryOfferOpensBatteryOptimizing() {
        DailyOfferActivity activity = open(0);
        assertEquals(activity.getString(R.string.daily_offer_battery_title), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(activity.getString(R.string.battery_optimize), ((TextView) activity.findViewById(R.id.btnAction)).getText().toString());
        assertEquals(1, prefs().getInt("last_shown_start_promo_type", -1));

        Intent intent = click(activity, R.id.btnAction);
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // Type 5 opens AppActivity in battery mode, the same type AppActivityTest opens directly,
        // and flag_start is set to true.
        assertEquals(5, intent.getIntExtra("TYPE", -1));
        assertTrue(intent.getBooleanExtra("flag_start", false));
    }

    @Test
    public void defenseOfferOpensTheScanAndTheNextOfferIsBatteryAgain() {
        DailyOfferActivity activity = open(1);
        assertEquals(activity.getString(R.string.daily_offer_defense_title), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(activity.getString(R.string.antivirus_scan), ((TextView) activity.findViewById(R.id.btnAction)).getText().toString());
        assertEquals(0, prefs().getInt("last_shown_start_promo_type", -1));

        Intent intent = click(activity, R.id.btnAction);
        assertEquals(DetectThreatActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("flag_start", false));
    }

    @Test
    public void skipOpensTheMainScreen() {
        // Skip on the battery offer opens MainActivity instead of the offered screen.
        Intent intent = click(open(0), R.id.tvSkip);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
