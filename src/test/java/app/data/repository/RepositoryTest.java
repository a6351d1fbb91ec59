/*
 * Robolectric tests of the data layer, with objects taken from the running Koin graph. Room
 * notification items and trusted apps are written and read through Kotlin suspend functions. Java
 * reaches these by handing each call's continuation to runBlocking on the IO dispatcher.
 * Notification LiveData is polled while the main looper is idled, and AppSettings is checked
 * against values written directly to the default shared preferences.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceManager;


import app.notification.entity.NotificationItemEntity;
import app.notification.entity.TrustedAppEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data layer as the app's own Application and Koin graph start it. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    @SuppressWarnings("unchecked")
    private static <T> T koinGet(Class<T> type) {
        // Looks up a binding by its Kotlin class with no qualifier and no parameters.
        return (T) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /** Runs a suspend call of the repository on the IO dispatcher and waits for it. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Function2<Object, Object, Object> call) throws InterruptedException {
        // The lambda receives the coroutine scope and the continuation; passing that continuation
        // to a suspend method lets runBlocking wait for the method's result and return it.
        return (T) BuildersKt.runBlocking(Dispatchers.getIO(), (Function2) call);
    }

    /** Lets Room's LiveData deliver until it holds the given number of items. */
    private static List<NotificationItemEntity> awaitSize(LiveData<List<NotificationItemEntity>> live, int size)
            throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 seconds, idling the main looper each round so
        // the LiveData can deliver Room's update; the assert then reports a size that never
        // arrived.
        for (int i = 0; i < 500 && (live.getValue() == null || live.getValue().size() != size); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(size, live.getValue().size());
        return live.getValue();
    }

    @Test
    public void notificationItemsAreListedByPackageNewestFirstAndDeleted() throws Exception {
        NotificationDao repository = koinGet(NotificationDao.class);
        List<NotificationItemEntity> items = Arrays.asList(
                new NotificationItemEntity("A", "old", 1000L, "pkg.a", 0, true),
                new NotificationItemEntity("A", "new", 2000L, "pkg.a", 0, true),
                new NotificationItemEntity("B", "other", 1500L, "pkg.b", 0, true));
        await((scope, cont) -> repository.insertNotificationItems(items, (kotlin.coroutines.Continuation) cont));

        LiveData<List<NotificationItemEntity>> byPackage = repository.observeNotificationItems("pkg.a");
        // An empty observer keeps the LiveData active; without one its value would not be
        // delivered and would stay null.
        byPackage.observeForever(list -> { });
        List<NotificationItemEntity> listed = awaitSize(byPackage, 2);
        // Only the two pkg.a rows are listed, newest time first: 2000 before 1000.
        assertEquals("new", listed.get(0).text);
        assertEquals("old", listed.get(1).text);

        // Copies the list before deleting, so the delete gets its own list rather than the value
        // the LiveData holds.
        List<NotificationItemEntity> stored = new ArrayList<>(listed);
        await((scope, cont) -> repository.deleteNotificationItems(stored, (kotlin.coroutines.Continuation) cont));
        awaitSize(byPackage, 0);
        // getAllNotificationItems is called without the continuation, so its result is returned
        // directly from inside runBlocking.
        List<NotificationItemEntity> all = await((scope, cont) -> repository.getAllNotificationItems());
        assertEquals(1, all.size());
        assertEquals("pkg.b", all.get(0).packageName);
    }

    @Test
    public void trustedAppsAreStoredAndListed() throws Exception {
        NotificationDao repository = koinGet(NotificationDao.class);
        await((scope, cont) -> repository.insertTrustedApps(
                Arrays.asList(new TrustedAppEntity("pkg.a"), new TrustedAppEntity("pkg.b")),
                (kotlin.coroutines.Continuation) cont));
        // Inserting pkg.a a second time must not add a row; the count below stays 2.
        await((scope, cont) -> repository.insertTrustedApp(new TrustedAppEntity("pkg.a"), (kotlin.coroutines.Continuation) cont));

        List<TrustedAppEntity> trusted = await((scope, cont) -> repository.getTrustedApps((kotlin.coroutines.Continuation) cont));
        assertEquals(2, trusted.size());
        // contains compares with equals, so a fresh entity with the same package name is expected
        // to match the stored one.
        assertTrue(trusted.contains(new TrustedAppEntity("pkg.a")));
        assertTrue(trusted.contains(new TrustedAppEntity("pkg.b")));
    }

    @Test
    public void settingWrittenThroughAppSettingsReadsBack() {
        AppSettings settings = koinGet(AppSettings.class);
        settings.setScanCount(3);
        assertEquals(3, settings.getScanCount());
        // the preference screens write into the same (default) file
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_popup_enabled", false).commit();
        // The false written straight to the file is what isPopupEnabled returns.
        assertFalse(settings.isPopupEnabled());
    }
}
