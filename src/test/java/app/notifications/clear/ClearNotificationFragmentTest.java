/*
 * Robolectric tests of the notifications tab, opened with "type" 2. The first enables the cleaner
 * with helpers shared from NotificationLockServiceTest and posts three notifications through a
 * connected listener service. After waiting until all three are stored, it checks that the tab
 * groups them by app and drives a row, a checkbox, the clear button and the settings icon. The
 * second starts without listener access and follows the enable button through the settings request
 * and a cancelled return, ending at the warning dialog that asks again.
 */
package app.notifications.clear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tool.cleaner.phonebooster.service.NotificationLockServiceTest.awaitStored;
import static tool.cleaner.phonebooster.service.NotificationLockServiceTest.enableCleaner;
import static tool.cleaner.phonebooster.service.NotificationLockServiceTest.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.data.repository.AppSettings;
import app.phone.tools.ui.notifications.NotificationApp;
import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.service.NotificationLockService;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;
import tool.cleaner.phonebooster.ui.notifications.details.ClearNotificationDetailsActivity;
import tool.cleaner.phonebooster.ui.notifications.ignore.ClearNotificationIgnoreActivity;
import tool.cleaner.phonebooster.ui.notifications.popup.PermissionHintPopupActivity;

/** The Notifications tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ClearNotificationFragmentTest {

    private static ActivityController<MainActivity> openTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 2);
        // The controller is returned, not just the activity, so a test can pause and resume the
        // activity later.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static ClearNotificationFragment tab(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClearNotificationFragment) {
                return (ClearNotificationFragment) fragment;
            }
        }
        throw new AssertionError("no notifications tab");
    }

    /** Among the activities started since the last call, the one of the given class or action. */
    private static Intent started(Activity activity, String classOrAction) {
        ShadowActivity shadow = shadowOf(activity);
        Intent found = null;
        // Drains every started intent and keeps the last one matching by action or component
        // class, so launches made earlier, such as during setup, cannot hide it; it fails if none
        // matched.
        for (Intent intent = shadow.getNextStartedActivity(); intent != null; intent = shadow.getNextStartedActivity()) {
            if (classOrAction.equals(intent.getAction())
                    || (intent.getComponent() != null && intent.getComponent().getClassName().equals(classOrAction))) {
                found = intent;
            }
        }
        assertNotNull("not started: " + classOrAction, found);
        return found;
    }

    private static String text(ClearNotificationFragment fragment, int id) {
        return ((TextView) fragment.findCachedView(id)).getText().toString();
    }

    @Test
    public void tabListsAppsByCountAndClearEmptiesTheStoreAndOpensFinish() throws Exception {
        enableCleaner();
        NotificationLockService service = Robolectric.buildService(NotificationLockService.class).create().get();
        service.onListenerConnected();
        post(service, "com.example.mail", 1, "Mail");
        post(service, "com.example.chat", 2, "Hi");
        post(service, "com.example.chat", 3, "Hi again");
        // Waits until all three notifications are stored, so the tab reads every one of them when
        // it opens.
        awaitStored(3);

        MainActivity activity = openTab().get();
        ClearNotificationFragment fragment = tab(activity);
        // Holds the adapter's own list, which the loop below watches while the tab loads.
        List<NotificationApp> apps = ClearNotificationFragment.getAdapter(fragment).apps;
        // Up to 300 rounds of idling plus a 10 ms sleep, about 3 seconds, for both apps to appear.
        for (int i = 0; i < 300 && apps.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, apps.size());
        // Apps are ordered by count, so chat with 2 comes before mail with 1.
        assertEquals("com.example.chat", apps.get(0).packageName);
        assertEquals(2, apps.get(0).count);
        assertEquals("com.example.mail", apps.get(1).packageName);
        assertEquals(1, apps.get(1).count);
        assertEquals("Applications: 2", text(fragment, R.id.tvNotificationsTotalCount));
        // Every row starts checked, so the selection is 2 + 1 = 3 notifications.
        assertEquals("Selected: 3", text(fragment, R.id.tvCount));

        // a row opens that app's notifications; unchecking a row takes its count off the selection
        RecyclerView list = (RecyclerView) fragment.findCachedView(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("com.example.chat", started(activity, ClearNotificationDetailsActivity.class.getName())
                .getStringExtra("package_name"));
        View mailRow = list.findViewHolderForAdapterPosition(1).itemView;
        mailRow.findViewById(R.id.cbDel).performClick();
        // Unchecking mail takes its 1 off the selection: 3 - 1 = 2.
        assertEquals("Selected: 2", text(fragment, R.id.tvCount));

        fragment.findCachedView(R.id.btnClear).performClick();
        Intent finish = started(activity, FinishActivity.class.getName());
        assertEquals(2, finish.getIntExtra("type", 0));
        // The count is of cleared apps: only chat was checked, so the status says 1 even though
        // chat held 2 notifications.
        assertEquals("Cleared: 1", finish.getStringExtra("status"));
        // Only mail's notification remains in the store.
        assertEquals("com.example.mail", awaitStored(1).get(0).packageName);
        // The list changes some time after the store does, so it is polled again until one app
        // remains.
        for (int i = 0; i < 300 && apps.size() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("com.example.mail", apps.get(0).packageName);
        assertEquals(1, apps.size());

        // The settings icon opens the ignore screen.
        fragment.findCachedView(R.id.ivSettings).performClick();
        started(activity, ClearNotificationIgnoreActivity.class.getName());
    }

    @Test
    public void enableWithoutAccessAsksForListenerAccessAgainThroughTheWarning() {
        ActivityController<MainActivity> controller = openTab();
        MainActivity activity = controller.get();
        ClearNotificationFragment fragment = tab(activity);
        // Without listener access, the panel with the enable button is visible.
        assertEquals(View.VISIBLE, fragment.findCachedView(R.id.llEnable).getVisibility());

        fragment.findCachedView(R.id.btnEnable).performClick();
        // The enable setting is stored as true even though listener access is not yet granted.
        AppSettings settings = (AppSettings) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
        assertTrue(settings.isClearNotifEnabled());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Skips other for-result starts until the request for the listener settings screen.
        while (!Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.equals(request.intent.getAction())) {
            request = shadowOf(activity).getNextStartedActivityForResult();
        }
        // A hint popup is started alongside the settings screen.
        started(activity, PermissionHintPopupActivity.class.getName());

        // back from the settings without access: the warning dialog asks again
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // Pausing and resuming stands in for returning from settings; after the resume, with
        // access still missing, the warning dialog is expected under its tag.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ClearNotificationWarningDialog warning = (ClearNotificationWarningDialog)
                activity.getSupportFragmentManager().findFragmentByTag(ClearNotificationWarningDialog.TAG);
        assertNotNull(warning);
        // The dialog's enable button opens the listener settings again.
        warning.getView().findViewById(R.id.btnEnable).performClick();
        started(activity, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
    }
}
