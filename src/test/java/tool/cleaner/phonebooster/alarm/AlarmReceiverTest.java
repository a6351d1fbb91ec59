/*
 * Tests the alarm-driven popups end to end. usedTodayExcept writes each FinishAction's timestamp
 * into AlarmReceiver.settings so that only chosen features look unused. MainService is created so
 * that an alarm is scheduled. fireAlarm hands that alarm's saved intent straight to a new
 * AlarmReceiver and returns the activity it started. The tests check which popup opens and where
 * its action button leads, and that turning pref_popup_enabled off makes both the alarm and the
 * low-battery broadcast start nothing. The threat test first installs a fake package with a
 * dangerous permission.
 */
package tool.cleaner.phonebooster.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.repository.AppSettings;
import app.finish.FinishAction;
import app.model.App;
import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.RocketBoosterApp;
import tool.cleaner.phonebooster.service.MainService;
import tool.cleaner.phonebooster.ui.battery.BatteryOptimizeActivity;
import tool.cleaner.phonebooster.ui.boost.popup.BoostPopupActivity;
import tool.cleaner.phonebooster.ui.clean.popup.CleanPopupActivity;
import tool.cleaner.phonebooster.ui.defense.details.ThreatDetailsActivity;
import tool.cleaner.phonebooster.ui.defense.popup.ThreatPopupActivity;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;
import tool.cleaner.phonebooster.ui.settings.PopupPreferenceActivity;

/** "Needed" features: their badges, and the popups the running app's alarm and low battery open while popups are on. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Marks every feature as used now, except the given ones (never used). */
    private void usedTodayExcept(FinishAction... stale) {
        AppSettings settings = AlarmReceiver.settings(app);
        for (FinishAction feature : FinishAction.values()) {
            settings.setLongValue(feature.timestampKey, Arrays.asList(stale).contains(feature) ? 0L : System.currentTimeMillis());
        }
    }

    /** Fires the alarm the running service scheduled and returns the screen it opens, if any. */
    private Intent fireAlarm() {
        // peekNextScheduledAlarm returns the soonest alarm without removing it. Its
        // PendingIntent's saved intent is what the alarm would broadcast. This throws if no alarm
        // is scheduled.
        Intent saved = shadowOf(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), saved.getComponent().getClassName());
        // Cleared so that the returned intent can only come from this onReceive call.
        shadowOf(app).clearNextStartedActivities();
        // Calling onReceive directly runs the receiver synchronously on this thread. The result is
        // null when it starts nothing.
        new AlarmReceiver().onReceive(app, saved);
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent lowBattery() {
        shadowOf(app).clearNextStartedActivities();
        // Broadcast delivery is posted to the main looper, so the idle below is what runs the
        // registered receiver.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void featureNotUsedTodayRaisesItsBadgesAndTheAlarmOpensItsPopupWhoseActionFinishes() {
        usedTodayExcept(FinishAction.BOOST);
        // Resets this static value so that the tab badge starts hidden, as the first badge
        // assertion expects.
        RocketBoosterApp.boostNeeded.setValue(false);
        // Stored before MainActivity is built so that the flag is already set when it is created.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("dialog_lock_app_shown", true).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge lives in the first tab's custom view.
        View tabBadge = ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).getCustomView().findViewById(R.id.badge);
        assertEquals(View.GONE, tabBadge.getVisibility());

        // Flags 0 and start id 1. Idling afterwards lets the service's posted updates reach the
        // tab badge and the notification.
        Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tabBadge.getVisibility());
        // Reads the notification with id 7 and inflates its RemoteViews into a parent, so the
        // badge is checked as the status bar would render it.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(7);
        View tiles = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals(View.VISIBLE, tiles.findViewById(R.id.ivBoostBadge).getVisibility());

        Intent popup = fireAlarm();
        assertEquals(BoostPopupActivity.class.getName(), popup.getComponent().getClassName());
        // The receiver starts the popup from a non-activity context, where Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((popup.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        BoostPopupActivity activity = Robolectric.buildActivity(BoostPopupActivity.class, popup).setup().get();
        shadowOf(app).clearNextStartedActivities();
        activity.findViewById(R.id.btnAction).performClick();
        // The activity's own shadow records the starts made through this activity. The
        // FinishActivity intent is expected to carry type 0.
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(0, finish.getIntExtra("type", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchingPopupsOffStopsTheAlarmAndBatteryPopups() {
        usedTodayExcept(FinishAction.CLEAN);
        // Only create, with no start command, before firing the alarm.
        Robolectric.buildService(MainService.class).create();
        assertEquals(CleanPopupActivity.class.getName(), fireAlarm().getComponent().getClassName());
        // The low-battery popup's action is expected to start a screen with type 5.
        Intent battery = lowBattery();
        assertEquals(BatteryOptimizeActivity.class.getName(), battery.getComponent().getClassName());
        BatteryOptimizeActivity batteryPopup = Robolectric.buildActivity(BatteryOptimizeActivity.class, battery).setup().get();
        batteryPopup.findViewById(R.id.btnAction).performClick();
        assertEquals(5, shadowOf(batteryPopup).getNextStartedActivity().getIntExtra("type", -1));

        PopupPreferenceActivity settings = Robolectric.buildActivity(PopupPreferenceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = settings.getSupportFragmentManager().findFragmentById(R.id.container);
        SwitchPreferenceCompat popups = ((PreferenceFragmentCompat) fragment).findPreference("pref_popup_enabled");
        // The switch starts checked, so this single click turns popups off.
        popups.performClick();

        // With popups off, neither the alarm nor the low battery starts any activity, so both
        // helpers return null.
        assertNull(fireAlarm());
        assertNull(lowBattery());
    }

    @Test
    public void antivirusNotUsedTodayOpensTheThreatPopupWithAnAppAndItsDangerousPermissions() {
        // The fake package requests three permissions. Only CAMERA gets a PermissionInfo here,
        // with PROTECTION_DANGEROUS, and the popup is expected to list that one alone.
        PackageInfo spy = new PackageInfo();
        spy.packageName = "com.example.spy";
        spy.applicationInfo = new ApplicationInfo();
        spy.applicationInfo.packageName = spy.packageName;
        // nonLocalizedLabel gives the package the label Spy without needing resources.
        spy.applicationInfo.nonLocalizedLabel = "Spy";
        spy.requestedPermissions = new String[]{"android.permission.CAMERA", "android.permission.INTERNET", "com.example.OWN"};
        shadowOf(app.getPackageManager()).installPackage(spy);
        PermissionInfo camera = new PermissionInfo();
        camera.name = "android.permission.CAMERA";
        camera.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
        shadowOf(app.getPackageManager()).addPermissionInfo(camera);
        // Set after installing, so the alarm's check sees the fake package.
        usedTodayExcept(FinishAction.ANTIVIRUS);
        Robolectric.buildService(MainService.class).create();

        Intent popup = fireAlarm();
        assertEquals(ThreatPopupActivity.class.getName(), popup.getComponent().getClassName());
        App threat = popup.getParcelableExtra("app");
        assertEquals("Spy", threat.name);
        assertEquals(1, threat.permissions.size());
        assertEquals("android.permission.CAMERA", threat.permissions.get(0).name);
        ThreatPopupActivity activity = Robolectric.buildActivity(ThreatPopupActivity.class, popup).setup().get();
        // The description is expected to be the format string filled with the app name and the
        // permission count, 1.
        assertEquals(app.getString(R.string.popup_desc_threat, "Spy", 1),
                ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString());
        activity.findViewById(R.id.btnAction).performClick();
        assertEquals(ThreatDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
