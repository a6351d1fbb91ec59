/*
 * Robolectric tests that drive the uninstall path end to end. The first broadcasts a removal,
 * checks the intent that starts ClearJunkActivity, puts files where the removed package's cache
 * would be, presses Clean and checks the finish screen and the deletion. The second checks that
 * replacing installs and the disabled preference start nothing.
 */
package app.booster.core.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.service.MainService;
import tool.cleaner.phonebooster.ui.clearjunk.ClearJunkActivity;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;

/** Clear junk after uninstall: the running service's receiver opens ClearJunkActivity, whose Clean removes the leftovers. */
@RunWith(RobolectricTestRunner.class)
public class PackageReceiverTest {

    private static Intent removed(String pkg) {
        // A removal broadcast carries the package in its data URI as package:<name>.
        return new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg));
    }

    @Test
    public void removedPackageOpensClearJunkWhoseCleanDeletesItsCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver belongs to the running service, so the service is created before any
        // broadcast.
        Robolectric.buildService(MainService.class).create();
        app.sendBroadcast(removed("com.example.removed"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ClearJunkActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.removed", started.getStringExtra("package_name"));
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a service context rather
        // than from an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ClearJunkActivity activity = Robolectric.buildActivity(ClearJunkActivity.class, started).setup().get();
        // Two levels above this app's external cache directory is the folder that holds each
        // package's directory, so the leftover is the removed package's cache folder beside this
        // app's own.
        File leftover = new File(activity.getExternalCacheDir().getParentFile().getParent(), "com.example.removed/cache");
        new File(leftover, "img").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(leftover, "img/a.bin"))) {
            // 100 bytes give the leftover folder a non-zero size for the description and the
            // status to report.
            out.write(new byte[100]);
        }
        String desc = ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString();
        activity.findViewById(R.id.btnClean).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", -1));
        // The status is the size, a space and the cleared label, so stripping the label leaves the
        // size, which must also appear in the description shown before the click.
        String size = next.getStringExtra("status").replace(" " + activity.getString(R.string.finish_junk_cleared), "");
        assertTrue(desc.contains(size));
        assertTrue(activity.isFinishing());
        // Deletion can finish after the click returns, so the test polls every 20 ms for up to 10
        // seconds.
        long end = System.currentTimeMillis() + 10000;
        while (leftover.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(!leftover.exists());
    }

    @Test
    public void noDialogForUpdatesOrWhenTurnedOff() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(MainService.class).create();
        Intent update = removed("com.example.updated");
        // EXTRA_REPLACING marks the removal as part of an update, which must not open the
        // clear-junk screen.
        update.putExtra(Intent.EXTRA_REPLACING, true);
        app.sendBroadcast(update);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // The default preference file is named after the package plus "_preferences"; turning the
        // dialog preference off there must stop the next removal from starting anything.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putBoolean("pref_uninstall_dialog_enabled", false).commit();
        app.sendBroadcast(removed("com.example.removed"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
