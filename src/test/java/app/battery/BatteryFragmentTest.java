/*
 * Robolectric tests of the battery tab in MainActivity. The first sends a sticky battery broadcast
 * and then opens the activity with "type" 5. It checks the percentage text, its colour and both
 * time estimates, and checks that the optimize button starts AppActivity. The second creates
 * MainService, then sends battery-low and battery-okay broadcasts and expects the badge on the tab
 * at index 5 to appear and then disappear.
 */
package app.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.service.MainService;
import tool.cleaner.phonebooster.ui.apps.AppActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BatteryFragmentTest {

    @Test
    public void batteryTabShowsStickyLevelAndOpensOptimizer() {
        // The broadcast is sticky and is sent before the activity is built, so level 60 is already
        // held when the fragment is created.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 60));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
            new Intent().putExtra("type", 5)).setup().get();
        // Runs pending main-thread work so the fragment's view is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View view = batteryFragment(main).getView();

        TextView percent = view.findViewById(R.id.tvPercent);
        assertEquals("60", percent.getText().toString());
        assertEquals(BatteryFragment.colorGreen, percent.getCurrentTextColor());
        String hour = main.getString(R.string.battery_hour);
        String minute = main.getString(R.string.battery_minute);
        // For level 60 the tab shows 12 hours 0 minutes of time left and 2 hours 48 minutes of
        // calls, each number followed by the localized unit string.
        assertEquals("12" + hour + " 0" + minute, ((TextView) view.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("2" + hour + " 48" + minute, ((TextView) view.findViewById(R.id.tvCallDuration)).getText().toString());

        view.findViewById(R.id.btnOptimize).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        // The extra key here is upper-case "TYPE", unlike the lower-case "type" used to open
        // MainActivity.
        assertEquals(5, started.getIntExtra("TYPE", -1));
    }

    @Test
    public void lowBatterySetsTheBatteryTabBadgeAndOkayClearsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the created service, nothing in this test receives the low and okay broadcasts,
        // so the badge would not change.
        Robolectric.buildService(MainService.class).create();
        View badge = ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(5).getCustomView().findViewById(R.id.badge);

        main.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());

        main.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    private static Fragment batteryFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BatteryFragment) {
                return fragment;
            }
        }
        // Fails the test when no battery fragment is attached, instead of returning null.
        throw new AssertionError("no battery tab");
    }
}
