/*
 * Hosts the seven-tab main screen and sends the callbacks of its tab fragments and dialogs on to
 * the matching activities, system settings screens and services. onCreate starts the background
 * services, builds the ViewPager and TabLayout with custom tab views, registers observers on
 * RocketBoosterApp's shared events and state objects, and pins a clean shortcut once. Dialogs that
 * must wait for the next resume are queued in pendingDialog by onCreate and onActivityResult, then
 * shown and cleared in onResume. Request codes link launches to their results: 1002 for the
 * storage permission, 1003 for lock creation and 4 for notification listener settings. Settings
 * flags come from an AppSettings instance resolved lazily through Koin.
 */
package tool.cleaner.phonebooster.ui.main;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.data.repository.AppSettings;
import app.BaseActivity;
import app.battery.BatteryFragment.Listener;
import app.boost.BoostFragment.OnFragmentListener;
import app.clean.CleanFragment.CleanListener;
import defense.ThreatDialog;
import ui.exitdialog.ExitAppDialog;
import ui.exitdialog.ExitAppDialog.OnDialogListener;
import app.ui.lock.LockDialog;
import app.ui.lock.LockDialog.LockDialogListener;
import app.core.booster.ui.lock.LockFragment.PermissionStepListener;
import app.ui.lock.LockWarningDialog;
import app.ui.lock.LockWarningDialog.LockWarningListener;
import app.review.EventObserver;
import app.review.MainPagerAdapter;
import app.review.ReviewRequestListener;
import app.notifications.clear.ClearNotificationDialog;
import app.notifications.clear.ClearNotificationDialog.DialogListener;
import app.notifications.clear.ClearNotificationFragment.FragmentCallback;
import app.notifications.clear.ClearNotificationWarningDialog;
import app.notifications.clear.ClearNotificationWarningDialog.WarningDialogListener;
import app.ui.settings.SettingsFragment.SettingsFragmentListener;
import app.util.SystemUtilsKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.RocketBoosterApp;
import tool.cleaner.phonebooster.alarm.AlarmBootReceiver;
import tool.cleaner.phonebooster.service.AppLockService;
import tool.cleaner.phonebooster.service.MainService;
import tool.cleaner.phonebooster.service.NotificationLockService;
import tool.cleaner.phonebooster.ui.apps.AppActivity;
import tool.cleaner.phonebooster.ui.boost.BoostActivity;
import tool.cleaner.phonebooster.ui.clean.CleanActivity;
import tool.cleaner.phonebooster.ui.defense.DetectThreatActivity;
import tool.cleaner.phonebooster.ui.exit.ExitActivity;
import tool.cleaner.phonebooster.ui.lock.LockAppActivity;
import tool.cleaner.phonebooster.ui.lock.LockCreateActivity;
import tool.cleaner.phonebooster.ui.notifications.popup.PermissionHintPopupActivity;

import unnamed.MainStateObserver;

/**
 * Each listener interface lets a tab fragment or dialog call back into this activity, which then
 * starts the screen or changes the setting for that action.
 */
public final class MainActivity extends BaseActivity implements OnFragmentListener, CleanListener, ui.cpu.CpuFragment.Listener, Listener, defense.AntivirusFragment.OnFragmentListener, PermissionStepListener, FragmentCallback, SettingsFragmentListener, WarningDialogListener, LockWarningListener, LockDialogListener, DialogListener, ThreatDialog.OnDialogListener, OnDialogListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    public static final MainActivity instance = null;

    /**
     * Set in onResume just before the review flow is requested; it stays null until that branch
     * runs.
     */
    public ReviewManager reviewManager;
    /**
     * Id-to-view cache used by findViewCached; it is created on first use and is never cleared.
     */
    public HashMap viewCache;
    /** Dialog to show on the next resume: 1 lock, 2 lock warning, 3 notification warning. */
    public int pendingDialog;
    /**
     * Width in pixels of each custom tab view, computed in onCreate before any setupTab call uses
     * it.
     */
    public int tabWidth;
    /**
     * NONE mode does no locking, so the first getValue must not race with another thread; every
     * shown caller is an activity lifecycle or listener method.
     */
    public final Lazy keyStorageLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new KeyStorageFactory(this, null, null));
    /**
     * Page index read from the "type" extra, defaulting to 0; start() is the shown way to set it.
     */
    public int initialTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On API 26 and above a service started from here has to go through
        // startForegroundService, and that service must then call startForeground itself.
        int os = Build.VERSION.SDK_INT;
        Intent service = new Intent(this, MainService.class);
        if (os >= 26) {
            startForegroundService(service);
        } else {
            startService(service);
        }
        // The lock service runs only when app lock is on and usage stats can be read, or when the
        // device has no usage access setting at all.
        if (getKeyStorage().isLockEnabled() && (SystemUtilsKt.isStatAccessPermissionSet(this) || !SystemUtilsKt.isUsageAccessSupported(this))) {
            Intent lockService = new Intent(this, AppLockService.class);
            if (os >= 26) {
                startForegroundService(lockService);
            } else {
                startService(lockService);
            }
        }
        this.initialTab = getIntent().getIntExtra("type", 0);
        ViewPager viewPager = (ViewPager) findViewCached(R.id.viewPager);
        FragmentManager fmanager = getSupportFragmentManager();
        // The adapter has to be set before setupWithViewPager so that the TabLayout creates one
        // tab per page; setupTab relies on those tabs existing.
        viewPager.setAdapter(new MainPagerAdapter(fmanager));
        ((TabLayout) findViewCached(R.id.tabs)).setupWithViewPager((ViewPager) findViewCached(R.id.viewPager));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowmanager = getWindowManager();
        windowmanager.getDefaultDisplay().getMetrics(displayMetrics);
        // Example: a 1080-pixel-wide screen gives 270-pixel tabs, so about four of the seven tabs
        // fit on screen at once.
        this.tabWidth = displayMetrics.widthPixels / 4;
        setupTab(0, R.string.optimizer_boost, R.drawable.boost);
        setupTab(1, R.string.optimizer_antivirus, R.drawable.antivirus);
        setupTab(2, R.string.optimizer_notification, R.drawable.notification);
        setupTab(3, R.string.optimizer_clean, R.drawable.clean);
        setupTab(4, R.string.optimizer_cpu, R.drawable.cpu);
        setupTab(5, R.string.optimizer_battery, R.drawable.battery);
        setupTab(6, R.string.optimizer_settings, R.drawable.settings);
        ViewPager viewPager2 = (ViewPager) findViewCached(R.id.viewPager);
        // The page change listener is added after this call, so selecting the initial tab does not
        // reach onPageSelected. Opening straight onto tab 2 therefore does not trigger the
        // notification dialog.
        viewPager2.setCurrentItem(this.initialTab);
        ViewPager viewPager3 = (ViewPager) findViewCached(R.id.viewPager);
        viewPager3.addOnPageChangeListener(this);
        if (!getKeyStorage().isDialogLockAppShown()) {
            // The lock dialog is only queued here; onResume, which follows onCreate, shows it and
            // records that it was shown.
            this.pendingDialog = 1;
        }
        if (getKeyStorage().isPopupEnabled()) {
            Context context = getApplicationContext();
            ComponentName receiver = new ComponentName(context, AlarmBootReceiver.class);
            PackageManager pm = context.getPackageManager();
            // DONT_KILL_APP lets the component be enabled without stopping the running process.
            pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
        // The threat dialog appears only when no antivirus scan time has been recorded and the
        // scan count is exactly 2.
        if (getKeyStorage().getTimeLastAntivirusScan() == 0 && getKeyStorage().getScanCount() == 2) {
            DialogFragment dialog = new ThreatDialog();
            FragmentManager manager = getSupportFragmentManager();
            dialog.show(manager, ThreatDialog.TAG);
        }
        RocketBoosterApp.events.observe(this, new EventObserver(this));
        RocketBoosterApp.boostState.observe(this, new MainStateObserver(0, this));
        RocketBoosterApp.cleanState.observe(this, new MainStateObserver(1, this));
        RocketBoosterApp.cpuState.observe(this, new MainStateObserver(2, this));
        // The created flag is set at the end whether or not pinning is supported, so the shortcut
        // request is made at most once.
        if (!getKeyStorage().isCleanShortcutCreated()) {
            Context appContext = getApplicationContext();
            // Pin a launcher shortcut that opens the clean screen
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(appContext)) {
                Intent[] intents = {new Intent(appContext, CleanActivity.class)
                        .setAction("android.intent.action.MAIN")};
                String label = getString(R.string.shortcut_clean);
                // Both of these guards throw IllegalArgumentException out of onCreate, so a null
                // context or an empty shortcut_clean string would crash the activity.
                if (appContext == null) {
                    throw new IllegalArgumentException("Context must not be null.");
                }
                IconCompat icon = IconCompat.createWithResource(appContext.getResources(), appContext.getPackageName(),
                        R.drawable.tab_cleaner_active);
                if (TextUtils.isEmpty(label)) {
                    throw new IllegalArgumentException("Shortcut must have a non-empty label");
                }
                // API 26 and above use the platform ShortcutManager directly; the id "clean"
                // identifies the shortcut to the launcher.
                if (os >= 26) {
                    ShortcutManager shortcutManager = appContext.getSystemService(ShortcutManager.class);
                    ShortcutInfo.Builder builder = new ShortcutInfo.Builder(appContext, "clean")
                            .setShortLabel(label).setIntents(intents);
                    builder.setIcon(icon.toIcon(appContext));
                    if (!TextUtils.isEmpty(null)) {
                        builder.setLongLabel(null);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        builder.setDisabledMessage(null);
                    }
                    builder.setRank(0);
                    // API 29 added setLongLived; on older versions the same false value is kept in
                    // the "extraLongLived" extra.
                    if (os >= 29) {
                        builder.setLongLived(false);
                    } else {
                        PersistableBundle extras = new PersistableBundle();
                        extras.putBoolean("extraLongLived", false);
                        builder.setExtras(extras);
                    }
                    // A null callback means no result intent is delivered when the user accepts or
                    // declines the pin.
                    shortcutManager.requestPinShortcut(builder.build(), null);
                } else if (ShortcutManagerCompat.isRequestPinShortcutSupported(appContext)) {
                    ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(appContext, "clean")
                            .setShortLabel(label).setIntents(intents);
                    builder.setIcon(icon);
                    ShortcutManagerCompat.requestPinShortcut(appContext, builder.build(), null);
                }
            } else {
                timber.log.Timber.w("launcher does not support shortcut icon");
            }
            getKeyStorage().setCleanShortcutCreated(true);
        }
    }

    @Override
    public void onDestroy() {
        ViewPager viewPager = (ViewPager) findViewCached(R.id.viewPager);
        // Removes the listener added in onCreate, so page changes no longer reach this activity
        // once it is torn down.
        viewPager.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppSettings keyStorage = getKeyStorage();
        // The static serviceActive flag is set before the start call, so later resumes do not
        // start the service again while the flag stays true.
        if (keyStorage.isClearNotifEnabled() && SystemUtilsKt.isNotificationAccessGranted(this)
                && !NotificationLockService.serviceActive) {
            NotificationLockService.serviceActive = true;
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26) {
                Intent intent = new Intent(this, NotificationLockService.class);
                if (sdkInt >= 26) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
            } else {
                startService(new Intent(this, NotificationLockService.class));
            }
        }
        // Each branch resets pendingDialog before showing, so a queued dialog appears on one
        // resume only. Example: onActivityResult sets 2, and the next onResume shows
        // LockWarningDialog and sets the field back to 0.
        int pending = this.pendingDialog;
        if (pending == 1) {
            this.pendingDialog = 0;
            DialogFragment dialog = new LockDialog();
            FragmentManager manager = getSupportFragmentManager();
            dialog.show(manager, LockDialog.TAG);
            getKeyStorage().setDialogLockAppShown(true);
        } else if (pending == 2) {
            this.pendingDialog = 0;
            DialogFragment dialog = new LockWarningDialog();
            FragmentManager manager = getSupportFragmentManager();
            dialog.show(manager, LockWarningDialog.TAG);
        } else if (pending == 3) {
            this.pendingDialog = 0;
            DialogFragment dialog = new ClearNotificationWarningDialog();
            FragmentManager manager = getSupportFragmentManager();
            dialog.show(manager, ClearNotificationWarningDialog.TAG);
        }
        // The review request begins from the third launch and repeats on each resume until the
        // review-shown flag is set. First it enables the Play Core dialog wrapper activity
        // component.
        if (!getKeyStorage().isReviewShown() && getKeyStorage().getLaunchCount() >= 3) {
            getPackageManager().setComponentEnabledSetting(new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            Context context = getApplicationContext();
            if (context == null) {
                context = this;
            }
            ReviewManager manager = ReviewManagerFactory.create(context);
            this.reviewManager = manager;
            Task<ReviewInfo> request = manager.requestReviewFlow();
            // ReviewRequestListener gets this activity and receives the outcome of
            // requestReviewFlow.
            request.addOnCompleteListener(new ReviewRequestListener(this));
        }
        // The notification tab badge is refreshed on every resume, so it reflects access granted
        // or revoked in system settings while the app was paused.
        setTabBadge(2, !SystemUtilsKt.isNotificationAccessGranted(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The XOR with true makes this a non-empty check, which must come before grantResults[0]
        // is read. A cancelled request returns an empty array and opens nothing.
        if (requestCode == 1002 && (grantResults.length == 0) ^ true && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, CleanActivity.class));
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only a back key press-down is consumed, and it shows the exit dialog; for every other
        // key this method returns false.
        if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        } else {
            DialogFragment dialog = new ExitAppDialog();
            FragmentManager manager = getSupportFragmentManager();
            dialog.show(manager, ExitAppDialog.TAG);
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1003 comes from openLockCreate. If lock creation succeeds but usage access is still
        // missing on a device that supports it, the lock warning is queued for the next onResume.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            if (!SystemUtilsKt.isStatAccessPermissionSet(this) && SystemUtilsKt.isUsageAccessSupported(this)) {
                this.pendingDialog = 2;
            }
        } else if (requestCode == 4 && !SystemUtilsKt.isNotificationAccessGranted(this)) {
            this.pendingDialog = 3;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Shows the notification dialog the first time the user reaches tab 2 and records that it
        // was shown, so it appears once.
        if (position == 2 && !getKeyStorage().isDialogLockNotifShown()) {
            DialogFragment dialog = new ClearNotificationDialog();
            FragmentManager manager = getSupportFragmentManager();
            dialog.show(manager, ClearNotificationDialog.TAG);
            getKeyStorage().setDialogLockNotifShown(true);
        }
    }

    @Override
    public void onBlockConfirmed() {
        // The setting is enabled before access is confirmed; the result for code 4 in
        // onActivityResult queues a warning if the user returns without granting it.
        getKeyStorage().setClearNotifEnabled(true);
        ViewPager viewPager = (ViewPager) findViewCached(R.id.viewPager);
        viewPager.setCurrentItem(2);
        startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 4);
        startActivity(new Intent(this, PermissionHintPopupActivity.class));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onCleanRequested() {
        // From API 23 the storage permission must be granted at runtime. If it is missing, the
        // request is made with code 1002 and this method returns. onRequestPermissionsResult then
        // opens the clean screen only if the permission is granted.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            if (!SystemUtilsKt.hasPermissions(this, permissions)) {
                try {
                    ActivityCompat.requestPermissions(this, permissions, 1002);
                    return;
                } catch (Exception e) {
                    timber.log.Timber.e(e.getLocalizedMessage());
                    return;
                }
            }
        }
        startActivity(new Intent(this, CleanActivity.class));
    }

    @Override
    public void onNotificationAccessRequested() {
        startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 4);
        startActivity(new Intent(this, PermissionHintPopupActivity.class));
    }

    @Override
    public void onUsageCheck() {
        // With notification access missing, the user is sent through the dialog first; with access
        // already granted, the setting is enabled straight away.
        if (!SystemUtilsKt.isNotificationAccessGranted(this)) {
            DialogFragment dialog = new ClearNotificationDialog();
            FragmentManager manager = getSupportFragmentManager();
            dialog.show(manager, ClearNotificationDialog.TAG);
        } else {
            getKeyStorage().setClearNotifEnabled(true);
        }
    }

    @Override
    public void showSettingsDialog() {
        // Clears any queued dialog so that a lock warning is not shown a second time on the next
        // resume.
        this.pendingDialog = 0;
        DialogFragment dialog = new LockWarningDialog();
        FragmentManager manager = getSupportFragmentManager();
        dialog.show(manager, LockWarningDialog.TAG);
    }

    @Override
    public void openLockCreate() {
        Intent intent = new Intent(this, LockCreateActivity.class);
        // The request code 1003 routes the result to the lock-warning check in onActivityResult.
        intent.putExtra("type", 1);
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onLockAppConfirmed() {
        startActivity(new Intent(this, LockAppActivity.class));
    }

    @Override
    public void onEnableConfirmed() {
        // onActivityResult handles only codes 1003 and 4, so this code-1 result takes neither
        // branch.
        startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 1);
    }

    @Override
    public void onNotificationEnableConfirmed() {
        onNotificationAccessRequested();
    }

    @Override
    public void onAction(int type) {
        // Types 0 and 3 open AppActivity with different "TYPE" extras (5 and 4), 1 opens boost and
        // 2 opens clean. Any other value does nothing.
        if (type == 0) {
            Intent appIntent = new Intent(this, AppActivity.class);
            appIntent.putExtra("TYPE", 5);
            startActivity(appIntent);
        } else if (type == 1) {
            startActivity(new Intent(this, BoostActivity.class));
        } else if (type == 2) {
            startActivity(new Intent(this, CleanActivity.class));
        } else if (type == 3) {
            Intent appIntent2 = new Intent(this, AppActivity.class);
            appIntent2.putExtra("TYPE", 4);
            startActivity(appIntent2);
        }
    }

    @Override
    public void onStartScanClick() {
        ViewPager viewPager = (ViewPager) findViewCached(R.id.viewPager);
        // Switches to the antivirus page before opening the scan, so that page is showing when the
        // user comes back.
        viewPager.setCurrentItem(1);
        startActivity(new Intent(this, DetectThreatActivity.class));
    }

    @Override
    public void onExit() {
        finish();
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }

    public final void setupTab(int position, int titleRes, int iconRes) {
        TabLayout.Tab tabAt = ((TabLayout) findViewCached(R.id.tabs)).getTabAt(position);
        if (tabAt != null) {
            // Inflating with the tab view as parent but without attaching it gives correct layout
            // params; the width is then replaced with tabWidth.
            View view = getLayoutInflater().inflate(R.layout.custom_tab, tabAt.view, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(this.tabWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            tabAt.setCustomView(view);
            tabAt.setText(getString(titleRes));
            HorizontalScrollView horizontalScrollView = tabAt.parent;
            // An icon is set only on a tab attached to a TabLayout, because its drawable is
            // resolved with that layout's context.
            if (horizontalScrollView == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            tabAt.setIcon(AppCompatResources.getDrawable(horizontalScrollView.getContext(), iconRes));
        }
    }

    public final void setTabBadge(int position, boolean enable) {
        // Does nothing if the tab, its custom view or the badge view is missing; GONE also removes
        // the space the badge took up.
        TabLayout.Tab tab = ((TabLayout) findViewCached(R.id.tabs)).getTabAt(position);
        if (tab != null) {
            View view = tab.getCustomView();
            View badge = view != null ? view.findViewById(R.id.badge) : null;
            if (badge == null) {
                return;
            }
            if (enable) {
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }
        }
    }

    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null lookup result is stored but not trusted, so an id with no matching view is looked
        // up again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final AppSettings getKeyStorage() {
        // The first call resolves AppSettings through KeyStorageFactory and later calls return
        // that same instance.
        return (AppSettings) this.keyStorageLazy.getValue();
    }

    public static final void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * The "type" extra becomes initialTab in onCreate. For example, start(context, 3) opens on the
     * clean tab, while launch and createIntent leave it at 0, the boost tab.
     */
    public static final void start(Context context, int type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static final Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }
}
