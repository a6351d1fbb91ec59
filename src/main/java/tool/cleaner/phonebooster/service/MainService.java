/*
 * Long-running service that owns the status-bar notification with feature shortcuts, badges and a
 * flashlight toggle. onCreate registers the package-removal, battery and flashlight receivers,
 * shows the notification, takes a timed partial wake lock, opens the camera for the flashlight,
 * binds badge observers and schedules the hourly AlarmReceiver; onDestroy undoes most of this.
 * buildNotification reads the static badgeStates and flashlightOn on every rebuild, so after
 * changing either, the notification must be reposted for the view to change.
 */
package tool.cleaner.phonebooster.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util.SystemUtilsKt;
import app.booster.core.receivers.BatteryReceiver;
import app.booster.core.receivers.PackageReceiver;
import app.booster.core.camera.CameraController;
import app.booster.core.camera.Camera2Controller;
import app.booster.core.camera.LegacyCameraController;
import app.booster.core.observer.ToastObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.RocketBoosterApp;
import tool.cleaner.phonebooster.alarm.AlarmReceiver;
import tool.cleaner.phonebooster.ui.blank.BlankActivity;

import unnamed.MainServiceEventObserver;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;

import timber.log.Timber;

/**
 * Foreground service which shows icons into statusbar and
 * toggle flashlight and other staff.
 */
public final class MainService extends LifecycleService {

    /**
     * Registered in onCreate and unregistered in onDestroy; the battery filter covers only the low
     * and okay events.
     */
    public BatteryReceiver batteryReceiver = new BatteryReceiver();
    public PackageReceiver packageReceiver = new PackageReceiver();

    /**
     * Partial wake lock held while the service runs.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * A flashlight represented by the camera
     */
    public CameraController camera;

    /**
     * Switch to different badges states
     * 0 - boost, 1 - clean, 2 - cpu, 3 - battery.
     */
    public static final List<Boolean> badgeStates =
            CollectionsKt.mutableListOf(new Boolean[]{false, false, false, false});

    /**
     * Wake lock timeout of one hour.
     */
    public static final long WAKELOCK_TIMEOUT = TimeUnit.HOURS.toMillis(1L);

    /**
     * Hint about flash light status
     */
    public static boolean flashlightOn;

    @Override
    public IBinder onBind(Intent intent) {
        if (intent == null) {
            Intrinsics.throwJavaNpe("intent");
            throw null;
        }

        // was bound
        super.onBind(intent);
        // Returning null means clients cannot bind to this service; it runs only when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter removedFilt = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this data scheme the filter matches
        // none of them.
        removedFilt.addDataScheme("package");
        registerReceiver(packageReceiver, removedFilt);

        final IntentFilter lightIntentFilter = new IntentFilter("tool.cleaner.phonebooster.action.flashlight");
        // Receives the broadcast sent by the notification's flash button, which uses this same
        // action.
        registerReceiver(flashlightReceiver, lightIntentFilter);

        IntentFilter battFilt = new IntentFilter();
        battFilt.addAction(Intent.ACTION_BATTERY_LOW);
        battFilt.addAction(Intent.ACTION_BATTERY_OKAY);
        registerReceiver(batteryReceiver, battFilt);

        // On Android O and later this call makes the service foreground, before the wake lock and
        // camera are set up.
        showNotification();

        Object service = getSystemService(Context.POWER_SERVICE);
        PowerManager powerManager = (PowerManager) (service instanceof
                PowerManager ? service : null);

        this.wakeLock = powerManager != null ?
                powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "tool.cleaner.phonebooster:lock") : null;

        if (this.wakeLock != null) {
            // Not reference-counted, so the single release in onDestroy frees the lock however
            // many times it was acquired.
            this.wakeLock.setReferenceCounted(false);
        }
        if (this.wakeLock != null) {
            // A timed acquire: the lock lapses on its own after one hour even if the service keeps
            // running.
            this.wakeLock.acquire(WAKELOCK_TIMEOUT);
        }

        try {
            // init flashlight
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                Object cameraService = getSystemService(Context.CAMERA_SERVICE);
                CameraManager manager = (CameraManager) (cameraService instanceof CameraManager ? cameraService : null);
                camera = manager != null ? new Camera2Controller(manager) : null;
            } else {
                camera = new LegacyCameraController(Camera.open());
            }
        } catch (Exception ex) {
            Timber.e(ex.getLocalizedMessage());
        }

        // Bind observers
        RocketBoosterApp.toastMessage
                .observe(this, new ToastObserver<>(this));
        // Indexes 0 to 2 match the positions in badgeStates; index 3, battery, is not bound here.
        RocketBoosterApp.boostBadgeState
                .observe(this, new MainServiceEventObserver<>(0, this));
        RocketBoosterApp.cleanBadgeState
                .observe(this, new MainServiceEventObserver<>(1, this));
        RocketBoosterApp.cpuBadgeState
                .observe(this, new MainServiceEventObserver<>(2, this));

        // Features not used today: their flags now, their popups from an hourly alarm
        AlarmReceiver.postNeeded(AlarmReceiver.settings(this));
        // Flags are raised once right away instead of an hour from now. Request code 10 with
        // FLAG_UPDATE_CURRENT gives an equal PendingIntent on every onCreate, and
        // setInexactRepeating then replaces the earlier alarm rather than adding a second. The
        // first delivery comes about an hour from now, then roughly hourly, waking the device.
        PendingIntent alarm = PendingIntent.getBroadcast(this, 10, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR, alarm);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        showNotification();

        // If the process is killed, the system does not recreate the service until something
        // starts it again.
        return START_NOT_STICKY;
    }

    public final void showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Every notify in this class uses id 7, so each rebuild replaces the one notification.
            // Before O the notification is only posted, and the service is not made foreground.
            startForeground(7, buildNotification(this));
        } else {
            NotificationManager notificationManager = SystemUtilsKt.getNotificationManager(this);
            if (notificationManager != null) {
                notificationManager.notify(7, buildNotification(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        // The package and flashlight receivers are unregistered inside try, so a failure there
        // does not stop the rest of the cleanup.
        try {
            unregisterReceiver(packageReceiver);
        } catch (Exception ignored) {
        }

        try {
            unregisterReceiver(flashlightReceiver);
        } catch (Exception ignored) {
        }

        unregisterReceiver(batteryReceiver);

        if (this.wakeLock != null) {
            this.wakeLock.release();
        }
        if (camera != null) {
            // The light is switched off and the flag cleared before the camera is released, so the
            // static flag does not stay on after the service is gone.
            if (flashlightOn) {
                flashlightOn = false;
                camera.turnOff();
            }
            camera.release();
        }

        // true also removes the notification posted by startForeground.
        stopForeground(true);

        super.onDestroy();
    }

    /**
     * Will be triggered when a broadcast intent for to toggle the flashlight is received.
     */
    public BroadcastReceiver flashlightReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null) {
                Intrinsics.throwJavaNpe("context");
                throw null;
            }

            if (intent == null) {
                Intrinsics.throwJavaNpe("intent");
                throw null;
            }

            // The flag flips and the notification is rebuilt before the camera call, so the icon
            // shows the requested state at once. If turning on throws, the flag returns to false,
            // the notification is rebuilt again and a toast is shown.
            flashlightOn = !flashlightOn;
            NotificationManager notificationManager = SystemUtilsKt.getNotificationManager(MainService.this);

            if (notificationManager != null) {
                notificationManager.notify(7, buildNotification(MainService.this));
            }

            if (flashlightOn) {
                try {
                    if (camera != null) {
                        camera.turnOn();
                    }
                } catch (Exception e) {
                    flashlightOn = false;
                    updateNotification(MainService.this);
                    Toast.makeText(MainService.this, R.string.err_available, Toast.LENGTH_SHORT).show();
                }
            } else {
                if (camera != null) {
                    camera.turnOff();
                }
            }
        }
    };


    /**
     * Update notification manually with current badges states {@link #badgeStates}
     * and flashlight icon {@link #flashlightOn}.
     */
    public static void updateNotification(MainService service) {
        // Rebuilds the notification from the current badgeStates and flashlightOn and reposts it
        // under id 7; does nothing if no NotificationManager is available.
        NotificationManager notificationManager = SystemUtilsKt.getNotificationManager(service);
        if (notificationManager!= null) notificationManager.notify(
                7, service.buildNotification(service));
    }

    /**
     * @param context required
     */
    public final Notification buildNotification(Context context) {
        Intent openAppIntent = BlankActivity.createIntent(context, 0);
        Intent clean = BlankActivity.createIntent(context, 3);
        Intent cpu = BlankActivity.createIntent(context, 4);
        Intent battery = BlankActivity.createIntent(context, 5);
        Intent spare = BlankActivity.createIntent(context, 11);

        Intent toggleIntent = new Intent();
        toggleIntent.setAction("tool.cleaner.phonebooster.action.flashlight");

        // setFlags replaces any flags the intent already had with CLEAR_TASK and SINGLE_TOP.
        openAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        clean.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        cpu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        battery.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        spare.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request codes 5 to 9 keep the five PendingIntents apart: PendingIntent matching ignores
        // extras, so equal intents would otherwise share one and FLAG_UPDATE_CURRENT would
        // overwrite the others. getActivities also adds FLAG_ACTIVITY_NEW_TASK to the first
        // intent, which CLEAR_TASK needs to take effect.
        PendingIntent boost = PendingIntent.getActivities(context,
                5, new Intent[]{openAppIntent}, PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent cleanPending = PendingIntent.getActivities(context,
                6, new Intent[]{clean}, PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent cpuPending = PendingIntent.getActivities(context,
                7, new Intent[]{cpu}, PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent batt = PendingIntent.getActivities(context,
                8, new Intent[]{battery}, PendingIntent.FLAG_UPDATE_CURRENT);

        // Delivered to flashlightReceiver, so the button works only while the service is alive and
        // registered.
        PendingIntent flash = PendingIntent.getBroadcast(context,
                9, toggleIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        final RemoteViews views =
                new RemoteViews(context.getPackageName(),
                        R.layout.layout_notif_main);

        views.setImageViewResource(R.id.ivFlash, flashlightOn ?
                R.drawable.ic_notif_flashlight_on : R.drawable.ic_notif_flashlight_off);

        // set badge's icons
        views.setViewVisibility(R.id.ivBoostBadge, badgeStates.get(0) ? View.VISIBLE : View.INVISIBLE);
        // INVISIBLE rather than GONE keeps each badge's space, so the layout does not shift when a
        // badge toggles.
        views.setViewVisibility(R.id.ivCleanBadge, badgeStates.get(1) ? View.VISIBLE : View.INVISIBLE);
        views.setViewVisibility(R.id.ivCpuBadge, badgeStates.get(2) ? View.VISIBLE : View.INVISIBLE);
        views.setViewVisibility(R.id.ivBatteryBadge, badgeStates.get(3) ? View.VISIBLE : View.INVISIBLE);

        views.setOnClickPendingIntent(R.id.rlBoost, boost);
        views.setOnClickPendingIntent(R.id.rlClean, cleanPending);
        views.setOnClickPendingIntent(R.id.rlCpu, cpuPending);
        views.setOnClickPendingIntent(R.id.rlBattery, batt);
        views.setOnClickPendingIntent(R.id.rlFlash, flash);

        // IMPORTANCE_NONE = 0;  IMPORTANCE_MIN = 1; IMPORTANCE_LOW = 2;
        // IMPORTANCE_DEFAULT = 3;  IMPORTANCE_HIGH = 4;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every build. Creating an existing channel id leaves its
            // importance as it was, so a change to the importance here affects only a channel
            // created for the first time.
            NotificationChannel notificationChannel =
                    new NotificationChannel("main_channel::phonemaster",
                            "Optimaster Main Foreground Service", NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager notificationManager = SystemUtilsKt.getNotificationManager(this);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // create alert notif builder
        final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "main_channel::phonemaster");

        builder.setSmallIcon(R.drawable.statusbar_main);
        // The RemoteViews form the whole collapsed layout, and each button has its click
        // PendingIntent set above.
        builder.setContent(views);
        // not auto-cancelled, ongoing
        builder.setAutoCancel(false);
        // Ongoing and not auto-cancelled: the user cannot swipe it away, and tapping a button does
        // not dismiss it.
        builder.setOngoing(true);

        // return notification
        Notification notification = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(notification, "builder.build()");
        return notification;
    }

}
