/*
 * Robolectric tests of the antivirus flow: DetectThreatActivity scans the installed packages,
 * ThreatDetailsActivity trusts or uninstalls one, and MainActivity's antivirus tab and first-run
 * dialog lead to the scan. Before each test, fake permissions and five packages are registered,
 * and scanned builds the scan and waits for its results panel. AppSettings and NotificationDao
 * come from the global Koin context. As a result, apps trusted during one scan are seen by the
 * next scan and by trusted, which reads them back by blocking on the DAO.
 */
package tool.cleaner.phonebooster.ui.defense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.repository.AppSettings;
import app.data.repository.NotificationDao;
import app.model.App;
import app.notification.entity.TrustedAppEntity;
import defense.AntivirusFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.defense.details.ThreatDetailsActivity;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

/** The antivirus job: scan installed apps for dangerous permissions, trust them, and the tab's state. */
@RunWith(RobolectricTestRunner.class)
public class DetectThreatActivityTest {

    private static final String THREAT = "com.example.threat";

    @Before
    public void installApps() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addPermissionInfo(permission("android.permission.CAMERA", PermissionInfo.PROTECTION_DANGEROUS));
        pm.addPermissionInfo(permission("android.permission.INTERNET", PermissionInfo.PROTECTION_NORMAL));
        pm.addPermissionInfo(permission("com.example.permission.SPY", PermissionInfo.PROTECTION_DANGEROUS));
        // Of these packages only THREAT is expected in the results. normal requests only a normal
        // permission, system carries FLAG_SYSTEM, and none requests nothing. custom's SPY
        // permission, though dangerous, is not counted either.
        pm.installPackage(app(THREAT, 0, "android.permission.CAMERA", "android.permission.INTERNET"));
        pm.installPackage(app("com.example.normal", 0, "android.permission.INTERNET"));
        pm.installPackage(app("com.example.system", ApplicationInfo.FLAG_SYSTEM, "android.permission.CAMERA"));
        pm.installPackage(app("com.example.custom", 0, "com.example.permission.SPY"));
        pm.installPackage(app("com.example.none", 0));
    }

    @Test
    public void scanListsTheThreatAndTrustingItFromDetailsKeepsLaterScansClean() throws Exception {
        DetectThreatActivity scan = scanned();
        assertEquals(1, scan.getThreatAdapter().apps.size());
        App threat = scan.getThreatAdapter().apps.get(0);
        assertEquals(THREAT, threat.applicationInfo.packageName);
        // Only CAMERA counts; the same app's normal INTERNET permission is dropped.
        assertEquals(1, threat.permissions.size());
        assertEquals("android.permission.CAMERA", threat.permissions.get(0).name);
        assertEquals(scan.getString(R.string.threats_detected) + ": 1", text(scan, R.id.tvTitle));

        RecyclerView rows = scan.findViewById(R.id.rvThreats);
        // Measuring and laying out at a fixed 480 by 800 makes the RecyclerView create its rows,
        // so getChildAt(0) returns the first row to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        // The row opens the details screen for a result, which carries the app back to the scan.
        ShadowActivity.IntentForResult open = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(ThreatDetailsActivity.class.getName(), open.intent.getComponent().getClassName());

        ThreatDetailsActivity details = Robolectric.buildActivity(ThreatDetailsActivity.class, open.intent).setup().get();
        assertEquals(THREAT, text(details, R.id.tvName));
        // With its single dangerous permission, the app's level reads threat_low.
        assertEquals(details.getString(R.string.threat_low), text(details, R.id.tvLevelValue));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rvPermissions)).getAdapter().getItemCount());
        details.findViewById(R.id.btnTrust).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // Trust returns RESULT_OK and starts FinishActivity with type 12 from the details screen;
        // the stored trust is then polled for rather than read at once.
        assertFinishStarted(details, 12);
        waitUntil(() -> trusted().contains(THREAT));

        // Robolectric does not deliver the result by itself, so it is handed back here; the scan
        // then drops the app from its list and its title count becomes 0.
        shadowOf(scan).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertTrue(scan.getThreatAdapter().apps.isEmpty());
        assertEquals(scan.getString(R.string.threats_detected) + ": 0", text(scan, R.id.tvTitle));

        // A fresh scan skips the now trusted app, hides the list and opens FinishActivity with
        // type 1 and finish_antivirus_desc without any click.
        DetectThreatActivity again = scanned();
        assertEquals(scan.getString(R.string.threats_detected) + ": 0", text(again, R.id.tvTitle));
        assertEquals(View.GONE, again.findViewById(R.id.rvThreats).getVisibility());
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(again.getString(R.string.finish_antivirus_desc), assertFinishStarted(again, 1).getStringExtra("status"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void uninstallAsksTheSystemAndReturnsTheApp() throws Exception {
        DetectThreatActivity scan = scanned();
        // The details screen is built straight from an intent that carries the first listed App
        // under the extra app.
        Intent open = new Intent(scan, ThreatDetailsActivity.class).putExtra("app", scan.getThreatAdapter().apps.get(0));
        ThreatDetailsActivity details = Robolectric.buildActivity(ThreatDetailsActivity.class, open).setup().get();
        details.findViewById(R.id.btnDelete).performClick();
        Intent delete = shadowOf(details).getNextStartedActivity();
        // Uninstall is handed to the system through ACTION_DELETE with a package: URI, and the App
        // comes back in the result.
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + THREAT, delete.getDataString());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        App returned = shadowOf(details).getResultIntent().getParcelableExtra("app");
        assertEquals(THREAT, returned.applicationInfo.packageName);
    }

    @Test
    public void trustAllStoresEveryListedAppAndFinishes() throws Exception {
        DetectThreatActivity scan = scanned();
        scan.findViewById(R.id.btnTrustAll).performClick();
        waitUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        assertFinishStarted(scan, 1);
        // Trust all stores exactly the listed apps, here only THREAT, and opens the finish screen
        // with type 1.
        assertEquals(List.of(THREAT), trusted());
    }

    @Test
    public void tabShowsRiskBeforeAnyScanAndSafeAfterScanning() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 1)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = antivirusTab(controller.get()).getView();
        assertEquals(tab.getContext().getString(R.string.antivirus_risk), text(tab, R.id.tvStatusBig));
        assertEquals(View.GONE, tab.findViewById(R.id.tvStatus1).getVisibility());
        assertEquals(tab.getContext().getString(R.string.antivirus_scan_status), text(tab, R.id.tvStatus2));

        tab.findViewById(R.id.btnScan).performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DetectThreatActivity.class.getName(), started.getComponent().getClassName());
        // Only btnScan was clicked and the scan screen was never built. Pausing and resuming
        // refreshes the tab, which now shows safe and scanned just now.
        controller.pause().resume();
        assertEquals(tab.getContext().getString(R.string.antivirus_safe_center_view), text(tab, R.id.tvStatusBig));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tvStatus1).getVisibility());
        assertEquals(tab.getContext().getString(R.string.time_just), text(tab, R.id.tvStatus2));
    }

    @Test
    public void firstRunDialogOffersTheScan() {
        // This test expects a scan count of 2, stored before MainActivity starts, to bring up
        // ThreatDialog.
        koinGet(AppSettings.class).setScanCount(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        defense.ThreatDialog dialog = (defense.ThreatDialog)
                main.getSupportFragmentManager().findFragmentByTag(defense.ThreatDialog.TAG);
        dialog.getView().findViewById(R.id.btnScan).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DetectThreatActivity.class.getName(), started.getComponent().getClassName());
    }

    private static DetectThreatActivity scanned() throws InterruptedException {
        DetectThreatActivity scan = Robolectric.buildActivity(DetectThreatActivity.class).setup().get();
        waitUntil(() -> scan.findViewById(R.id.clResults).getVisibility() == View.VISIBLE);
        // Results shown and progress hidden together mark a finished scan.
        assertEquals(View.GONE, scan.findViewById(R.id.rlProgress).getVisibility());
        return scan;
    }

    private static Intent assertFinishStarted(Activity activity, int type) {
        // This consumes the next started intent, so a second call looks at the one after it.
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertNotNull(finish);
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(type, finish.getIntExtra("type", -1));
        return finish;
    }

    /** Runs the main looper (its clock too) while background coroutines work, until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds, each with 50 ms of looper time and 10 ms of real sleep, about 20 s of
        // looper time in all; the last assertion fails the test if the condition never held.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> trusted() {
        NotificationDao repository = koinGet(NotificationDao.class);
        try {
            // getTrustedApps is a suspend function, so it is called inside runBlocking on the IO
            // dispatcher. The lambda receives the scope and the continuation and passes the
            // continuation on, and the raw casts let Java hand this lambda to Kotlin.
            List<TrustedAppEntity> rows = (List<TrustedAppEntity>) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (Function2) (Function2<Object, Object, Object>) (scope, cont) ->
                            repository.getTrustedApps((kotlin.coroutines.Continuation) cont));
            List<String> packages = new ArrayList<>();
            for (TrustedAppEntity row : rows) packages.add(row.packageName);
            return packages;
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, and it is turned into a test failure
            // here.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T koinGet(Class<T> type) {
        // Looks the type up in the global Koin context by its Kotlin class, with no qualifier and
        // no parameters.
        return (T) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private static AntivirusFragment antivirusTab(MainActivity main) {
        // Fails with an AssertionError if none of the main screen's fragments is the antivirus
        // tab.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AntivirusFragment) return (AntivirusFragment) fragment;
        }
        throw new AssertionError("no antivirus tab");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static PermissionInfo permission(String name, int level) {
        PermissionInfo info = new PermissionInfo();
        info.name = name;
        // Every permission here is declared by the android package, SPY included.
        info.packageName = "android";
        info.protectionLevel = level;
        return info;
    }

    private static PackageInfo app(String packageName, int flags, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        // An app with no permissions gets null rather than an empty array, as the package manager
        // reports for apps that request none.
        info.requestedPermissions = permissions.length > 0 ? permissions : null;
        return info;
    }
}
