/*
 * Robolectric tests of the app-stopping screen, reached from the main screen's cool button with
 * type 4 and opened directly with type 5. Each test installs three launcher apps and builds
 * AppActivity from an intent. It waits with waitForList until the loading overlay is gone, clicks
 * btnClean, then advances the main looper clock in 500 ms steps. Along the way it checks the
 * packages RecordingActivityManager recorded, the progress text and the FinishActivity intent.
 */
package tool.cleaner.phonebooster.ui.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.apps.search.AppListAdapter;
import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.boost.LauncherApps;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

/**
 * The shadow replaces ActivityManager, so every killBackgroundProcesses call lands in the static
 * LauncherApps.RecordingActivityManager.killed list, which is emptied before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LauncherApps.RecordingActivityManager.class)
public class AppActivityTest {

    @Before
    public void installApps() {
        LauncherApps.RecordingActivityManager.killed.clear();
        // Beta is installed before Alpha, yet the list is later expected as Alpha then Beta, so
        // its order follows the names rather than install order; the FLAG_SYSTEM app never shows
        // up in it.
        LauncherApps.install("com.example.beta", "Beta", false);
        LauncherApps.install("com.example.alpha", "Alpha", false);
        LauncherApps.install("com.example.system", "System", true);
    }

    @Test
    public void cpuTabCoolsDownListedAppsOneByOne() throws Exception {
        // Type 4 opens the main screen whose btnCool leads here; the value comes through as the
        // upper-case TYPE extra and goes on to the finish screen as the lower-case type extra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
            new Intent().putExtra("type", 4)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btnCool).performClick();
        // Robolectric only records started activities, so the test takes the recorded intent and
        // builds AppActivity from it itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("TYPE", -1));

        AppActivity activity = Robolectric.buildActivity(AppActivity.class, started).setup().get();
        waitForList(activity);
        AppListAdapter adapter = (AppListAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(Arrays.asList("Alpha", "Beta"), adapter.appList.stream().map(a -> a.name).collect(Collectors.toList()));
        // Every row starts ticked, and with ticked rows the clean button is shown.
        assertTrue(adapter.appList.stream().allMatch(a -> a.isChecked));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnClean).getVisibility());

        activity.findViewById(R.id.btnClean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After one 500 ms step only the first app in list order has been stopped and the progress
        // reads 1 of 2, so the screen stops one app per step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Collections.singletonList("com.example.alpha"), LauncherApps.RecordingActivityManager.killed);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clProcess).getVisibility());
        assertEquals(activity.getString(R.string.stop_app_progress, "1", "2"),
            ((TextView) activity.findViewById(R.id.tvTotalProgress)).getText().toString());

        // The second step stops Beta, the last app, and that also starts FinishActivity and
        // finishes this screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"), LauncherApps.RecordingActivityManager.killed);
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(4, finish.getIntExtra("type", -1));
        assertEquals(activity.getString(R.string.finish_cpu_cooled), finish.getStringExtra("status"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void batteryTypeStopsOnlyTheTickedAppsAndOpensFinishScreenForBattery() throws Exception {
        // Opened directly with type 5; the description is already the battery one before the list
        // has loaded.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class,
            new Intent().putExtra("TYPE", 5)).setup().get();
        assertEquals(activity.getString(R.string.battery_optimize_desc),
            ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString());
        waitForList(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Position 0 is Alpha, so unticking its box leaves only Beta to stop, which gives a
        // progress of 1 of 1.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbDel).performClick();
        activity.findViewById(R.id.btnClean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(activity.getString(R.string.stop_app_progress, "1", "1"),
            ((TextView) activity.findViewById(R.id.tvTotalProgress)).getText().toString());
        // The finish intent is checked only after a second 500 ms step; for type 5 it carries type
        // 5 and finish_time_increased.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Collections.singletonList("com.example.beta"), LauncherApps.RecordingActivityManager.killed);
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(5, finish.getIntExtra("type", -1));
        assertEquals(activity.getString(R.string.finish_time_increased), finish.getStringExtra("status"));
    }

    // The search runs on a background dispatcher and hands its list to the main looper
    private static void waitForList(AppActivity activity) throws InterruptedException {
        // The deadline is 20 s of real time. The sleep lets the background search run while idle()
        // runs whatever it posted, and the assertion after the loop fails the test if the overlay
        // is still shown.
        long end = System.currentTimeMillis() + 20000;
        while (activity.findViewById(R.id.flLoading).getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.findViewById(R.id.flLoading).getVisibility());
    }
}
