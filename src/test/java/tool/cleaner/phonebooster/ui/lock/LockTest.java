/*
 * Robolectric tests walk the app-lock feature from end to end: the offer on the main screen, the
 * app list that stores chosen packages, the pattern create and verify screen, the usage-access
 * warning, the lock service and the unlock screen. Before each test, installApp registers one
 * package with a launcher activity, so it appears in the list with a label. Helpers seed the
 * default preferences and draw patterns through real touch events. They also feed
 * MOVE_TO_FOREGROUND events to the shadow UsageStatsManager, advancing the main looper so the
 * service can react. The tests rely on the preference keys lock_enabled, lock_apps, key_lock and
 * lock_after_close_app, and on the PREF_CHANGE and UNLOCK_ACTION broadcasts.
 */
package tool.cleaner.phonebooster.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.PatternLockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Collections;

import app.ui.lock.LockDialog;
import app.ui.lock.LockWarningDialog;
import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.service.AppLockService;
import tool.cleaner.phonebooster.ui.main.MainActivity;

/** App lock: the offer, the setup (apps, pattern, usage access), the lock service and the unlock screen. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * The one package the tests lock; installApp labels it "Chat", and both the list and the
     * unlock screen display that label.
     */
    private static final String LOCKED = "com.example.chat";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Event times start 30 s in the past and each event adds 1 s, so every new event is the latest
     * one and stays before now for up to 29 events.
     */
    private long eventTime = System.currentTimeMillis() - 30_000;

    /** Installs the app to lock, with a launcher activity. */
    @Before
    public void installApp() {
        // One ApplicationInfo backs both the installed package and the launcher entry, so both
        // report the label Chat.
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = LOCKED;
        info.nonLocalizedLabel = "Chat";
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = LOCKED;
        packageInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = LOCKED;
        launcher.activityInfo.name = LOCKED + ".Main";
        launcher.activityInfo.applicationInfo = info;
        // Registering the entry for MAIN with the LAUNCHER category lets a launcher-intent query
        // find the app.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Advances the main looper's clock, running posted and delayed work that falls due within the
     * span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Draws the dots (0..8, row by row) on the view through its touch events. */
    private static void draw(PatternLockView view, int... dots) {
        // The view must be laid out, because with zero width every dot would land at 0,0.
        assertTrue(view.getWidth() > 0);
        float cellWidth = view.getWidth() / 3f;
        float cellHeight = view.getHeight() / 3f;
        long down = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < dots.length; i++) {
            // Dot d sits at column d % 3 and row d / 3 and is touched at its cell centre; on a 900
            // by 900 view, dot 5 is column 2, row 1, so x = 2.5 × 300 = 750 and y = 1.5 × 300 =
            // 450.
            x = (dots[i] % 3 + 0.5f) * cellWidth;
            y = (dots[i] / 3 + 0.5f) * cellHeight;
            // The first dot presses down and later dots move, all with one shared down time, so
            // the view sees a single gesture.
            touch(view, down, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
        }
        // Lifting at the last dot ends the gesture so the view reports the finished pattern.
        touch(view, down, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(PatternLockView view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // MotionEvents come from a pool, so each one is returned after dispatch.
        event.recycle();
    }

    private void moveToForeground(String packageName) {
        // Each event comes one second after the previous one, so the newest foreground app is
        // never tied with an older event.
        eventTime += 1000;
        UsageStatsManager usageStats = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usageStats).addEvent(packageName, eventTime, UsageEvents.Event.MOVE_TO_FOREGROUND);
        // 600 ms of looper time gives the service the chance to act on the new event.
        idle(600);
    }

    /**
     * Returns null when nothing was launched; otherwise the launch must be the lock screen for
     * LOCKED, started with NEW_TASK as a launch from a service context needs.
     */
    private Intent nextLockScreen() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent != null) {
            assertEquals(LockActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(LOCKED, intent.getStringExtra("package"));
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        return intent;
    }

    /** Usage access exists on this device but is not granted yet. */
    private AppOpsManager usageAccessNotGranted() {
        // A default handler for the usage-access settings action makes that settings screen
        // resolvable on the device.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "UsageAccess";
        settings.isDefault = true;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), settings);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_DEFAULT for GET_USAGE_STATS means access is not granted; the returned manager lets
        // a test switch it to MODE_ALLOWED later.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        return appOps;
    }

    private boolean lockServiceStarted() {
        // Scans every started service without removing any from the queue, so other services the
        // main screen started cannot hide this one.
        return shadowOf(app).getAllStartedServices().stream()
                .anyMatch(intent -> intent.getComponent().getClassName().equals(AppLockService.class.getName()));
    }

    @Test
    public void lockSetUpEarlierIsStartedAgainWithTheAppOnlyWithUsageAccess() {
        // lock_enabled alone is not enough: without usage access the main screen must not start
        // the service.
        prefs().edit().putBoolean("lock_enabled", true).apply();
        AppOpsManager appOps = usageAccessNotGranted();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(lockServiceStarted());

        // after a reboot with access granted, the app's start brings the lock back
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Building the main screen again once access is allowed starts AppLockService.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(lockServiceStarted());
    }

    @Test
    public void offerLeadsThroughAppChoiceAndUsageAccessToTheLockService() {
        AppOpsManager appOps = usageAccessNotGranted();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 100 ms of looper time lets the offer dialog be added before it is looked up by its tag.
        idle(100);
        LockDialog offer = (LockDialog) main.getSupportFragmentManager().findFragmentByTag(LockDialog.TAG);
        assertNotNull(offer);
        // The offer sets dialog_lock_app_shown when it appears.
        assertTrue(prefs().getBoolean("dialog_lock_app_shown", false));
        // Launches and services from the main screen's own start are cleared, so the checks below
        // see only what the offer's button causes.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(app).clearStartedServices();
        offer.getView().findViewById(R.id.btnBlock).performClick();
        Intent setup = shadowOf(main).getNextStartedActivity();
        assertEquals(LockAppActivity.class.getName(), setup.getComponent().getClassName());

        // The controller is kept so the setup screen can be paused and resumed later, which drives
        // its result and usage-access checks.
        ActivityController<LockAppActivity> controller = Robolectric.buildActivity(LockAppActivity.class, setup).setup();
        LockAppActivity lockApp = controller.get();
        RecyclerView list = lockApp.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the loop alternates a short sleep with 20 ms of looper
        // time, for up to 200 rounds, until the first row exists.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            SystemClock.sleep(10);
            idle(20);
        }
        TextView name = list.getChildAt(0).findViewById(R.id.tvName);
        assertEquals("Chat", name.getText().toString());
        // Ticking the row stores LOCKED as the only entry of lock_apps.
        list.getChildAt(0).findViewById(R.id.cbDel).performClick();
        assertEquals(Collections.singleton(LOCKED), prefs().getStringSet("lock_apps", null));

        // btnLock asks for a new pattern by opening the create screen with type 1 and request code
        // 2.
        lockApp.findViewById(R.id.btnLock).performClick();
        ShadowActivity.IntentForResult create = shadowOf(lockApp).getNextStartedActivityForResult();
        assertEquals(LockCreateActivity.class.getName(), create.intent.getComponent().getClassName());
        assertEquals(1, create.intent.getIntExtra("type", 0));
        assertEquals(2, create.requestCode);

        // the pattern is drawn twice on the create screen, which returns OK
        LockCreateActivity createActivity = Robolectric.buildActivity(LockCreateActivity.class, create.intent).setup().get();
        PatternLockView pattern = createActivity.findViewById(R.id.patternLockView);
        // Dots 0, 1, 2, 5, 8 trace the top row and then the right column; after this first draw
        // the title asks for confirmation.
        draw(pattern, 0, 1, 2, 5, 8);
        assertEquals(app.getString(R.string.lock_create_confirm), ((TextView) createActivity.findViewById(R.id.tvTitle)).getText().toString());
        // Half a second of looper time runs between the two draws so any delayed reset of the view
        // has happened.
        idle(500);
        draw(pattern, 0, 1, 2, 5, 8);
        // The pattern is stored as its dot indices in drawing order, here "01258".
        assertEquals("01258", prefs().getString("key_lock", ""));
        // Another 500 ms lets the delayed finish run, after which the result is RESULT_OK.
        idle(500);
        assertTrue(createActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(createActivity).getResultCode());

        // back on the setup: usage access is missing, so the warning leads to its settings
        controller.pause();
        shadowOf(lockApp).receiveResult(create.intent, Activity.RESULT_OK, null);
        controller.resume();
        idle(100);
        // With the pattern set but usage access missing, no service starts and the warning dialog
        // is shown instead.
        assertNull(shadowOf(app).getNextStartedService());
        LockWarningDialog warning = (LockWarningDialog) lockApp.getSupportFragmentManager().findFragmentByTag(LockWarningDialog.TAG);
        warning.getView().findViewById(R.id.btnEnable).performClick();
        // Enable opens the usage-access settings for a result, with request code 1.
        ShadowActivity.IntentForResult usage = shadowOf(lockApp).getNextStartedActivityForResult();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", usage.intent.getAction());
        assertEquals(1, usage.requestCode);

        // access granted: the lock is enabled and its service started
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // A pause and resume play the part of returning from settings; with access now allowed,
        // the service starts, lock_enabled is set and the setup screen closes.
        controller.pause().resume();
        assertEquals(AppLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs().getBoolean("lock_enabled", false));
        assertTrue(lockApp.isFinishing());
    }

    @Test
    public void patternRulesOnTheCreateScreen() {
        // Type 1 is the mode for creating a new pattern.
        Intent intent = new Intent(app, LockCreateActivity.class).putExtra("type", 1);
        LockCreateActivity activity = Robolectric.buildActivity(LockCreateActivity.class, intent).setup().get();
        PatternLockView pattern = activity.findViewById(R.id.patternLockView);
        TextView title = activity.findViewById(R.id.tvTitle);
        TextView desc = activity.findViewById(R.id.tvDesc);

        draw(pattern, 0, 1, 2); // fewer than 4 dots: not taken
        idle(500);
        // A rejected short pattern leaves the screen asking for the first pattern.
        assertEquals(app.getString(R.string.lock_create_key), title.getText().toString());
        draw(pattern, 0, 4, 8, 7);
        idle(500);
        draw(pattern, 2, 4, 6, 7); // a different second pattern: wrong, nothing stored
        assertEquals(app.getString(R.string.lock_create_wrong), desc.getText().toString());
        assertEquals("", prefs().getString("key_lock", ""));
        idle(500);
        draw(pattern, 0, 4, 8, 7); // the first pattern again is accepted
        // The confirmed pattern is stored as "0487" and the title switches to the finish text.
        assertEquals("0487", prefs().getString("key_lock", ""));
        assertEquals(app.getString(R.string.lock_create_finish), title.getText().toString());

        // verify (type 2): a wrong pattern keeps the screen, the stored one closes it
        Intent verifyIntent = new Intent(app, LockCreateActivity.class).putExtra("type", 2);
        LockCreateActivity verify = Robolectric.buildActivity(LockCreateActivity.class, verifyIntent).setup().get();
        PatternLockView verifyPattern = verify.findViewById(R.id.patternLockView);
        // 0, 1, 2, 5 differs from the stored 0487, so the screen stays open.
        draw(verifyPattern, 0, 1, 2, 5);
        idle(500);
        assertFalse(verify.isFinishing());
        draw(verifyPattern, 0, 4, 8, 7);
        // The matching pattern finishes the screen at once, with no looper time needed.
        assertTrue(verify.isFinishing());
    }

    @Test
    public void lockedAppInFrontIsCoveredUntilItsPatternIsDrawn() {
        // Seeds an enabled lock for LOCKED with the pattern 0, 1, 2, 5, so the service can run
        // without going through the setup screens.
        prefs().edit().putBoolean("lock_enabled", true).putString("key_lock", "0125")
                .putStringSet("lock_apps", Collections.singleton(LOCKED)).apply();
        // Creating and starting the service directly sets it watching foreground events.
        Robolectric.buildService(AppLockService.class).create().startCommand(0, 1);
        // Another app coming to the front launches nothing.
        moveToForeground("com.example.other");
        assertNull(nextLockScreen());
        moveToForeground(LOCKED);
        Intent lockIntent = nextLockScreen();
        assertNotNull(lockIntent);

        LockActivity lock = Robolectric.buildActivity(LockActivity.class, lockIntent).setup().get();
        // The unlock screen uses the locked app's label as its title.
        assertEquals("Chat", ((TextView) lock.findViewById(R.id.tvTitle)).getText().toString());
        PatternLockView pattern = lock.findViewById(R.id.patternLockView);
        // 0, 1, 2, 4 is one dot off the stored 0125, so there is no unlock broadcast and the
        // screen stays.
        draw(pattern, 0, 1, 2, 4);
        idle(600);
        assertFalse(lock.isFinishing());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        // The right pattern sends UNLOCK_ACTION at once, naming the app in LOCK_SERVICE_LASTAPP;
        // the screen finishes only after the looper runs.
        draw(pattern, 0, 1, 2, 5);
        Intent unlock = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("UNLOCK_ACTION", unlock.getAction());
        assertEquals(LOCKED, unlock.getStringExtra("LOCK_SERVICE_LASTAPP"));
        idle(600);
        assertTrue(lock.isFinishing());

        // the unlocked app passes; once closed it is locked again (lock after close, the default)
        moveToForeground(LOCKED);
        assertNull(nextLockScreen());
        moveToForeground("com.example.other");
        moveToForeground(LOCKED);
        assertNotNull(nextLockScreen());

        // lock again only when the screen turns off: the setting is reread on PREF_CHANGE
        prefs().edit().putString("lock_after_close_app", "0").apply();
        app.sendBroadcast(new Intent("PREF_CHANGE"));
        // Sending UNLOCK_ACTION directly marks LOCKED as unlocked, the same broadcast the unlock
        // screen sends.
        app.sendBroadcast(new Intent("UNLOCK_ACTION").putExtra("LOCK_SERVICE_LASTAPP", LOCKED));
        moveToForeground("com.example.other");
        moveToForeground(LOCKED);
        // Under the new setting, leaving the app and coming back no longer locks it.
        assertNull(nextLockScreen());
        // The screen turning off ends the unlock, so the next return to LOCKED shows the lock
        // screen again.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        moveToForeground("com.example.other");
        moveToForeground(LOCKED);
        assertNotNull(nextLockScreen());
    }

    @Test
    public void lockSettingsFromTheAppListResetThePatternAndReportTheLockAgainChoice() {
        // Opened with no extras, the list screen still offers the settings link.
        LockAppActivity lockApp = Robolectric.buildActivity(LockAppActivity.class).setup().get();
        lockApp.findViewById(R.id.tvSettings).performClick();
        Intent settingsIntent = shadowOf(lockApp).getNextStartedActivity();
        assertEquals(LockPreferenceActivity.class.getName(), settingsIntent.getComponent().getClassName());
        LockPreferenceActivity settings = Robolectric.buildActivity(LockPreferenceActivity.class, settingsIntent).setup().get();
        // 100 ms of looper time lets the preference fragment attach before it is found in the
        // container.
        idle(100);
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container);

        fragment.findPreference("pref_reset_pass").performClick();
        Intent reset = shadowOf(settings).getNextStartedActivity();
        assertEquals(LockCreateActivity.class.getName(), reset.getComponent().getClassName());
        // Reset opens the create screen as type 3, apart from first setup (1) and verify (2).
        assertEquals(3, reset.getIntExtra("type", 0));

        ListPreference lockAgain = fragment.findPreference("lock_after_close_app");
        lockAgain.performClick(); // opens the choice, not the reset screen
        assertNull(shadowOf(settings).getNextStartedActivity());
        // callChangeListener returning true means the value is accepted, and the listener sends
        // PREF_CHANGE for a running service to reread.
        assertTrue(lockAgain.callChangeListener("0"));
        assertEquals("PREF_CHANGE", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }
}
