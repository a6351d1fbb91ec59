/*
 * Runs NotificationLockService against Robolectric's listener shadow, using the app's
 * Koin-provided AppSettings and NotificationDao. setUp grants notification access through the
 * enabled_notification_listeners secure setting, enables the cleaner with com.example.ignored
 * ignored, and creates the service. Tests add active notifications and call onListenerConnected or
 * onNotificationPosted as the system would. Because the writes happen off the main thread, they
 * then poll the Room store and the foreground notification until results appear.
 */
package tool.cleaner.phonebooster.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import app.data.repository.AppSettings;
import app.data.repository.NotificationDao;
import app.notification.entity.NotificationItemEntity;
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
import org.robolectric.shadows.ShadowNotificationListenerService;

import tool.cleaner.phonebooster.R;

/** The notification cleaner's listener service with notification access granted and the cleaner enabled. */
@RunWith(RobolectricTestRunner.class)
public class NotificationLockServiceTest {

    @SuppressWarnings("unchecked")
    static <T> T koinGet(Class<T> type) {
        // Looks up the instance registered in the global Koin container by its Kotlin class, with
        // no qualifier and no parameters.
        return (T) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /** Grants notification access, enables the cleaner and ignores the given packages. */
    public static void enableCleaner(String... ignored) {
        Application app = RuntimeEnvironment.getApplication();
        // The setting holds flattened component names. This value lists only this service,
        // replacing any other listener.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationLockService.class).flattenToString());
        AppSettings settings = koinGet(AppSettings.class);
        settings.setClearNotifEnabled(true);
        // With no arguments the set is empty, so no package is ignored.
        settings.setIgnoreClearNotificationApps(new java.util.HashSet<>(java.util.Arrays.asList(ignored)));
    }

    public static Notification notification(CharSequence title) {
        // Posted on channel "test". TextUtils.concat keeps the title's spans, so a styled title
        // yields styled text.
        return new Notification.Builder(RuntimeEnvironment.getApplication(), "test")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(TextUtils.concat(title, " text")).build();
    }

    /** The stored rows, read off the main thread as Room asks. */
    @SuppressWarnings("unchecked")
    public static List<NotificationItemEntity> stored() throws InterruptedException {
        NotificationDao repository = koinGet(NotificationDao.class);
        // runBlocking on the IO dispatcher runs the DAO call on a background thread while this
        // thread waits, since Room refuses queries on the main thread. The raw Function2 cast
        // bridges the Java lambda to the Kotlin signature.
        return (List<NotificationItemEntity>) BuildersKt.runBlocking(Dispatchers.getIO(),
                (Function2) (Function2<Object, Object, Object>) (scope, cont) -> repository.getAllNotificationItems());
    }

    /** Lets the main looper and the background writes run until the store holds the given number of rows. */
    public static List<NotificationItemEntity> awaitStored(int size) throws InterruptedException {
        List<NotificationItemEntity> rows = stored();
        // Tries up to 300 times, sleeping 10 ms each, roughly 3 s. Idling between reads runs
        // main-thread callbacks that the writes post. The final assert reports the real size on a
        // timeout.
        for (int i = 0; i < 300 && rows.size() != size; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            rows = stored();
        }
        assertEquals(size, rows.size());
        return rows;
    }

    /** Posts a notification of the given package as the system does: active, then onNotificationPosted. */
    public static void post(NotificationLockService service, String packageName, int id, String title) {
        ShadowNotificationListenerService shadow = shadowOf(service);
        // addActiveNotification returns the key, which picks out the StatusBarNotification the
        // shadow built, so the service gets the same object getActiveNotifications later reports.
        String key = shadow.addActiveNotification(packageName, id, notification(title));
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                service.onNotificationPosted(sbn);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NotificationLockService service;

    @Before
    public void setUp() {
        enableCleaner("com.example.ignored");
        service = Robolectric.buildService(NotificationLockService.class).create().get();
    }

    @Test
    public void postedNotificationIsCancelledAndStoredUnlessItsAppIsIgnored() throws Exception {
        // Connected before posting, as the system does.
        service.onListenerConnected();
        post(service, "com.example.chat", 1, "Hello");
        post(service, "com.example.ignored", 2, "Ignored");

        // The chat notification was cancelled and the ignored package's one kept, so exactly one
        // stays active.
        StatusBarNotification[] active = service.getActiveNotifications();
        assertEquals(1, active.length);
        assertEquals("com.example.ignored", active[0].getPackageName());
        List<NotificationItemEntity> rows = awaitStored(1);
        assertEquals("com.example.chat", rows.get(0).packageName);
        assertEquals("Hello", rows.get(0).name);
        assertEquals("Hello text", rows.get(0).text);

        // the service's own notification follows the store: count of stored items
        String count = "";
        // The count reaches the foreground notification asynchronously, so the loop re-inflates it
        // until tvCount reads 1, or gives up after about 3 s.
        for (int i = 0; i < 300 && !count.equals("1"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            Notification ongoing = shadowOf(service).getLastForegroundNotification();
            View view = ongoing.contentView.apply(service, new FrameLayout(service));
            count = ((TextView) view.findViewById(R.id.tvCount)).getText().toString();
        }
        assertEquals("1", count);
    }

    @Test
    public void activeNotificationsAreClearedWhenTheListenerConnects() throws Exception {
        // a styled title, as chat apps post it
        SpannableString title = new SpannableString("Group: Family");
        // Bolds "Group:" (characters 0 to 5). The assertions below compare with plain strings, so
        // the stored name and text must be plain text carrying the same characters.
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, 0);
        shadowOf(service).addActiveNotification("com.example.chat", 1, notification(title));
        shadowOf(service).addActiveNotification("com.example.ignored", 2, notification("Kept"));

        // Connecting alone must cancel the already active chat notification and keep the ignored
        // one.
        service.onListenerConnected();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, service.getActiveNotifications().length);
        List<NotificationItemEntity> rows = awaitStored(1);
        assertEquals("Group: Family", rows.get(0).name);
        assertEquals("Group: Family text", rows.get(0).text);
    }

    @Test
    public void nothingIsClearedWhileTheCleanerIsDisabled() throws Exception {
        // Turns off the cleaner that setUp enabled.
        koinGet(AppSettings.class).setClearNotifEnabled(false);
        service.onListenerConnected();
        post(service, "com.example.chat", 1, "Hello");

        assertEquals(1, service.getActiveNotifications().length);
        // Read once, with no waiting: nothing may have been stored.
        assertEquals(Collections.emptyList(), stored());
    }
}
