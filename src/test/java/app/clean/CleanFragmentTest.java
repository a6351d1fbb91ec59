/*
 * Both tests open MainActivity with "type" 3 and press the clean tab's button. With write
 * permission granted, the button starts CleanActivity at once. With it denied, the button only
 * requests the permission under code 1002, and CleanActivity starts after a granted result is fed
 * back with that code.
 */
package app.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.clean.CleanActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

/** The clean tab of the main screen: storage use, and its button opens the junk clean once storage may be written. */
@RunWith(RobolectricTestRunner.class)
public class CleanFragmentTest {

    private static MainActivity mainOnCleanTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idles the main looper so the tab's fragment and its views exist before cleanTab searches
        // for them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View cleanTab(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CleanFragment) {
                return fragment.getView();
            }
        }
        // Fails the test when no CleanFragment is attached, instead of returning a null view.
        throw new AssertionError("no clean tab");
    }

    @Test
    public void cleanButtonOpensCleanActivityWhenStorageMayBeWritten() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = mainOnCleanTab();
        View tab = cleanTab(activity);
        // Storage use is shown as used/total, so any text containing a slash counts as filled in.
        assertTrue(((TextView) tab.findViewById(R.id.tvUsing)).getText().toString().contains("/"));
        // Drops activities started during setup, so the next one read is the one the click
        // started.
        shadowOf(activity).clearNextStartedActivities();
        tab.findViewById(R.id.btnClean).performClick();
        assertEquals(CleanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cleanButtonAsksForStorageFirstThenOpensCleanActivity() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = mainOnCleanTab();
        cleanTab(activity).findViewById(R.id.btnClean).performClick();
        // The request code is read back here so that the result below can be delivered with the
        // same code.
        assertEquals(1002, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).clearNextStartedActivities();
        // A grant result of 0 is PERMISSION_GRANTED, so this acts as the user allowing the
        // request.
        activity.onRequestPermissionsResult(1002, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(CleanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
