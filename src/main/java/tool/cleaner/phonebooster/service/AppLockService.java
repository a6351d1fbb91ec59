/*
 * Runs in the foreground and, every half second on the main thread, reads the last minute of usage
 * events to find the app most recently moved to the front. When that app changes and is a saved
 * lock app, with lock enabled and the app not currently unlocked, it starts LockActivity over it.
 * A broadcast receiver keeps the unlock state: UNLOCK_ACTION records the unlocked package,
 * PREF_CHANGE rereads lock-after-close and screen off clears the unlock. The receiver and the
 * check both run on the main thread, so they never interleave; onCreate starts both and onDestroy
 * stops both.
 */
package tool.cleaner.phonebooster.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import app.data.repository.AppSettings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.lock.AppLockSettingsProvider;
import tool.cleaner.phonebooster.ui.lock.LockActivity;

/**
 * Foreground service of the app lock: watches which app comes to the foreground (usage events) and covers a
 * locked app with LockActivity until LockActivity reports it unlocked (UNLOCK_ACTION).
 */
public final class AppLockService extends Service {
    private static final int NOTIFICATION_ID = 8;
    private static final String CHANNEL_ID = "app_lock_channel";
    private static final long CHECK_INTERVAL = 500;
    /**
     * If no app moved to the front within this window, topPackage stays null and the poll does
     * nothing.
     */
    private static final long EVENTS_WINDOW = 60_000;

    /**
     * Resolved on the first getSettings call in onCreate; NONE mode takes no lock, and every
     * caller here is on the main thread.
     */
    public final Lazy settings = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppLockSettingsProvider(this, null, null));
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A lock is only considered when the top app differs from this, so a locked app is covered
     * once per arrival, not on every poll.
     */
    private String foregroundPackage;
    private String unlockedPackage;
    private boolean lockAfterClose;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("UNLOCK_ACTION".equals(action)) {
                unlockedPackage = intent.getStringExtra("LOCK_SERVICE_LASTAPP");
            } else if ("PREF_CHANGE".equals(action)) {
                lockAfterClose = getSettings().isLockAfterCloseApp();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                unlockedPackage = null;
            }
        }
    };

    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            checkForegroundApp();
            // Each run reposts itself, giving a fixed-delay loop that the removeCallbacks call in
            // onDestroy ends.
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    private AppSettings getSettings() {
        return (AppSettings) settings.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, buildNotification());
        lockAfterClose = getSettings().isLockAfterCloseApp();
        IntentFilter filter = new IntentFilter("UNLOCK_ACTION");
        filter.addAction("PREF_CHANGE");
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(receiver, filter);
        handler.post(checkTask);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(checkTask);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Starts LockActivity when a locked app that is not unlocked has come to the foreground since the last check. */
    private void checkForegroundApp() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageEvents events = usageStatsManager.queryEvents(now - EVENTS_WINDOW, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String topPackage = null;
        // The last MOVE_TO_FOREGROUND read wins: events for a then b leave topPackage as b.
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                topPackage = event.getPackageName();
            }
        }
        if (topPackage == null || topPackage.equals(foregroundPackage)) {
            return;
        }
        // Set before the own-package return: while LockActivity covers app X, this becomes this
        // app's package, so X coming back later counts as a new arrival.
        foregroundPackage = topPackage;
        if (topPackage.equals(getPackageName())) {
            return;
        }
        // With lock-after-close, reaching any other app ends the unlock: unlock X, open Y, and X
        // is locked again on return; otherwise X stays open until screen off.
        if (lockAfterClose && !topPackage.equals(unlockedPackage)) {
            unlockedPackage = null;
        }
        if (getSettings().isLockEnabled() && !topPackage.equals(unlockedPackage)
                && getSettings().getLockApps().contains(topPackage)) {
            Intent intent = new Intent(this, LockActivity.class);
            // Needed to start an activity from a service, which has no task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("package", topPackage);
            startActivity(intent);
        }
    }

    private android.app.Notification buildNotification() {
        // Channels exist only from API 26; older versions ignore the channel id given to the
        // builder.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.lock_service_channel), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.lock_service_text))
                .setOngoing(true)
                .build();
    }
}
