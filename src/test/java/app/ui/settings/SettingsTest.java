/*
 * Checks under Robolectric that the main screen, built with the type extra 6, hides rlAd and that
 * four of its rows each start an expected activity or web address. It also checks that the popup
 * settings screen's switch writes pref_popup_enabled to the default preferences file and leaves
 * AlarmBootReceiver enabled. Both tests share that file through prefs(). The row test seeds a flag
 * in it and registers a browser before the activity is built.
 */
package app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.alarm.AlarmBootReceiver;
import tool.cleaner.phonebooster.ui.main.MainActivity;
import tool.cleaner.phonebooster.ui.notifications.ignore.ClearNotificationIgnoreActivity;
import tool.cleaner.phonebooster.ui.privacy.PrivacyActivity;
import tool.cleaner.phonebooster.ui.settings.PopupPreferenceActivity;

/** The settings tab's rows and the popup settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens the file named after the package plus _preferences, the name the default shared
     * preferences of androidx preference screens use, so the test reads exactly what the settings
     * screen writes.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Clicks the row and pops the next intent the activity started. It returns the target class
     * name for explicit intents and the data URI otherwise, so one assertion covers both screens
     * and web links. If the click started nothing, the popped intent is null and this throws a
     * NullPointerException.
     */
    private String clickAndGetStarted(MainActivity main, int rowId) {
        main.findViewById(rowId).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        return started.getComponent() != null ? started.getComponent().getClassName() : started.getData().toString();
    }

    @Test
    public void rowsOpenTheirScreensAndTheStoreFallsBackToTheWebPage() {
        // Written before the activity is built so the flag is already present when MainActivity is
        // created.
        prefs().edit().putBoolean("dialog_lock_app_shown", true).apply();
        String web = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        // Makes a browser the only activity that resolves the web address. The rate row is
        // expected to end on that address because no store app resolves here.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checking on, starting an intent that nothing resolves throws, as on a
        // device, instead of just being recorded. The browser registered above keeps the web
        // intent resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // setup() drives the activity through create, start, resume and visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("type", 6))
                .setup().get();
        // Runs work posted during startup so the rows are ready before the clicks.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the intents started during startup so that each clickAndGetStarted pops only the
        // intent its own click started.
        shadowOf(main).clearNextStartedActivities();
        assertEquals(View.GONE, main.findViewById(R.id.rlAd).getVisibility());
        assertEquals(ClearNotificationIgnoreActivity.class.getName(), clickAndGetStarted(main, R.id.llClearNotif));
        assertEquals(PopupPreferenceActivity.class.getName(), clickAndGetStarted(main, R.id.llNotification));
        assertEquals(web, clickAndGetStarted(main, R.id.llRate)); // no store app here
        assertEquals(PrivacyActivity.class.getName(), clickAndGetStarted(main, R.id.llPrivacy));
    }

    @Test
    public void popupSwitchIsStoredWhereTheSettingsReadItAndEnablesTheBootReceiver() {
        PopupPreferenceActivity activity = Robolectric.buildActivity(PopupPreferenceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        SwitchPreferenceCompat popups = ((PreferenceFragmentCompat) fragment).findPreference("pref_popup_enabled");
        // The switch starts checked on a fresh install; each click flips it and writes the new
        // value at once.
        assertTrue(popups.isChecked());
        popups.performClick();
        // The opposite default is passed on each read so the assertion fails if the key was never
        // written.
        assertFalse(prefs().getBoolean("pref_popup_enabled", true));
        popups.performClick();
        assertTrue(prefs().getBoolean("pref_popup_enabled", false));
        // Checked after the switch ends up on again.
        ComponentName boot = new ComponentName(context, AlarmBootReceiver.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                context.getPackageManager().getComponentEnabledSetting(boot));
        // The back arrow is expected to finish the activity.
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
