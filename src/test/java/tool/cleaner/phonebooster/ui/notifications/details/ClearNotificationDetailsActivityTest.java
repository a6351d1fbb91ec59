/*
 * Runs a live NotificationLockService next to the per-app notification details screen. Two
 * notifications from one package and one from another are posted and stored first, then the screen
 * is opened for the first package. The test checks that it lists exactly those two, and that the
 * clear button opens the finish screen with the count and leaves the other package's entry stored.
 * A second test shows that the screen finishes when no package is given.
 */
package tool.cleaner.phonebooster.ui.notifications.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tool.cleaner.phonebooster.service.NotificationLockServiceTest.awaitStored;
import static tool.cleaner.phonebooster.service.NotificationLockServiceTest.enableCleaner;
import static tool.cleaner.phonebooster.service.NotificationLockServiceTest.post;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.service.NotificationLockService;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;

/** The stored notifications of one app, opened from a row of the Notifications tab. */
@RunWith(RobolectricTestRunner.class)
public class ClearNotificationDetailsActivityTest {

    @Test
    public void listsTheAppsNotificationsAndClearRemovesOnlyThose() throws Exception {
        enableCleaner();
        NotificationLockService service = Robolectric.buildService(NotificationLockService.class).create().get();
        // The system calls onListenerConnected after it binds a notification listener, and
        // Robolectric's buildService does no such binding, so the test calls it by hand before
        // posting.
        service.onListenerConnected();
        post(service, "com.example.chat", 1, "Hi");
        post(service, "com.example.chat", 2, "Hi again");
        post(service, "com.example.mail", 3, "Mail");
        // Waits until all three posts are stored, so whatever the details screen loads already
        // holds both chat entries.
        awaitStored(3);

        // The "package_name" extra picks the app; only com.example.chat's two posts should show,
        // not the mail one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClearNotificationDetailsActivity.class)
                .putExtra("package_name", "com.example.chat");
        ClearNotificationDetailsActivity activity =
                Robolectric.buildActivity(ClearNotificationDetailsActivity.class, intent).setup().get();
        // At most 300 rounds of idling the main looper and sleeping 10 ms, about 3 s, until the
        // adapter holds two items. The sleep lets work on other threads finish, and the idle runs
        // what it posts back.
        for (int i = 0; i < 300 && activity.adapter.items.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, activity.adapter.items.size());
        // The names are sorted before comparing because the test does not fix the adapter's order,
        // only which texts are listed.
        assertEquals(java.util.Arrays.asList("Hi", "Hi again"), java.util.Arrays.asList(
                activity.adapter.items.get(0).name, activity.adapter.items.get(1).name).stream().sorted()
                .collect(java.util.stream.Collectors.toList()));

        activity.findViewById(R.id.btnClear).performClick();
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        // Type 2 and "Cleared: 2" are what the finish screen receives after two notifications are
        // removed.
        assertEquals(2, finish.getIntExtra("type", 0));
        assertEquals("Cleared: 2", finish.getStringExtra("status"));
        // Only the mail notification is left, which shows the clear was limited to the opened
        // package.
        assertEquals("com.example.mail", awaitStored(1).get(0).packageName);
    }

    @Test
    public void withoutPackageItFinishes() {
        // Built with no intent at all, so the "package_name" extra is absent and the activity
        // finishes during setup.
        ClearNotificationDetailsActivity activity =
                Robolectric.buildActivity(ClearNotificationDetailsActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
