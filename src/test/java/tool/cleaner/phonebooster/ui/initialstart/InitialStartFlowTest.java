/*
 * Robolectric tests cover the first-run flow across two screens. On btnStart the start screen asks
 * for storage and, even when denied, swaps the splash view for the progress view and runs a timed
 * scan before opening the final screen. The final screen shows a size from 2.1 to 2.8 and asks for
 * storage on btnClean. A grant opens the finish screen as type 14 with that size and a
 * junk-cleared label. A denial shows a dialog that either asks again or moves on to the main
 * screen, as skip does.
 */
package tool.cleaner.phonebooster.ui.initialstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

/** First run: the scan runs without an ad, then the final screen asks for storage and shows the result. */
@RunWith(RobolectricTestRunner.class)
public class InitialStartFlowTest {
    /**
     * Storage is the permission both screens request; request code 1002 is what the tests pass
     * back with each answer.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the class name of the next launched screen and removes it from the queue, so a later
     * call sees the launch after it.
     */
    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startRunsTheScanAndWithoutAnAdOpensTheFinalScreen() {
        InitialStartFlowActivity activity = Robolectric.buildActivity(InitialStartFlowActivity.class).setup().get();
        activity.findViewById(R.id.btnStart).performClick();
        // Only the first requested permission is checked, and index 0 must be storage.
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // A denial still starts the scan, so the process view replaces the splash.
        activity.onRequestPermissionsResult(1002, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clProcess).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.clSplash).getVisibility());

        // The scan needs 100 × 100 ms = 10 s plus 1.5 s = 11.5 s, so after 9 s it must still be
        // running and after 3 s more (12 s) it has opened the final screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(activity.isFinishing()); // scan still running: 100 steps of 100 ms, then 1.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
        assertEquals(InitialStartFlowFinalActivity.class.getName(), nextStarted());
    }

    @Test
    public void grantedStorageShowsTheCleanedJunkAsFinishType14() {
        InitialStartFlowFinalActivity activity = Robolectric.buildActivity(InitialStartFlowFinalActivity.class).setup().get();
        String size = ((TextView) activity.findViewById(R.id.tvSize)).getText().toString();
        // The size is "2." followed by one digit from 1 to 8, and the value is passed as the
        // message so a failure shows it.
        assertTrue(size, size.matches("2\\.[1-8]"));
        activity.findViewById(R.id.btnClean).performClick();
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // A grant goes straight to the finish screen without another tap.
        activity.onRequestPermissionsResult(1002, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent finish = shadowOf(app).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(14, finish.getIntExtra("type", -1));
        // The status joins the shown size and the junk-cleared text with one space, for example
        // "2.4" then a space then that text.
        assertEquals(size + " " + activity.getString(R.string.finish_junk_cleared), finish.getStringExtra("status"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedStorageAsksAgainOrGoesOnToTheMainScreen() {
        InitialStartFlowFinalActivity activity = Robolectric.buildActivity(InitialStartFlowFinalActivity.class).setup().get();
        // A denial raises an AlertDialog instead of leaving the screen.
        activity.onRequestPermissionsResult(1002, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Positive asks for storage again; the looper is idled so the click's work runs before the
        // check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // A second denial brings up a new dialog, so the latest one is fetched again.
        activity.onRequestPermissionsResult(1002, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative gives up, opens the main screen and finishes this one.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void skipOpensTheMainScreen() {
        InitialStartFlowFinalActivity activity = Robolectric.buildActivity(InitialStartFlowFinalActivity.class).setup().get();
        // Skip needs no permission and goes straight to the main screen.
        activity.findViewById(R.id.tvSkip).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted());
    }
}
