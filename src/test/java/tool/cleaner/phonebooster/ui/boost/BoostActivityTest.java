/*
 * Robolectric tests of the memory boost screen. On creation it stops the non-system launcher apps;
 * then a timer on its own thread raises counter to 100, and the screen opens FinishActivity with
 * the freed memory. The tests read counter directly and alternate real sleeps with main-looper
 * idling so that the timer's posted ticks run. LauncherApps supplies the installed apps, the used
 * memory and the recorded kills.
 */
package tool.cleaner.phonebooster.ui.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.util.SystemUtilsKt;
import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LauncherApps.RecordingActivityManager.class)
public class BoostActivityTest {

    @Before
    public void installApps() {
        LauncherApps.RecordingActivityManager.killed.clear();
        LauncherApps.install("com.example.alpha", "Alpha", false);
        LauncherApps.install("com.example.beta", "Beta", false);
        LauncherApps.install("com.example.system", "System", true);
        // Used memory starts at 3,000,000,000 of 4,000,000,000 bytes. The boost tab test later
        // lowers it to 1,500,000,000, and the finish status then shows 3,000,000,000 −
        // 1,500,000,000 = 1,500,000,000 freed.
        LauncherApps.setUsedMemory(3_000_000_000L);
    }

    @Test
    public void boostTabStopsAppsAndOpensFinishScreenOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btnBoost).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BoostActivity.class.getName(), started.getComponent().getClassName());

        BoostActivity boost = Robolectric.buildActivity(BoostActivity.class, started).setup().get();
        // The kills are sorted before the comparison, so only which packages were stopped is
        // checked, not their order; the system app is not among them.
        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"),
            LauncherApps.RecordingActivityManager.killed.stream().sorted().collect(java.util.stream.Collectors.toList()));
        LauncherApps.setUsedMemory(1_500_000_000L);
        // let the timer queue its ticks before they run: late ticks must not finish a second time
        Thread.sleep(3000);
        runUntilFull(boost);
        assertEquals("100", ((TextView) boost.findViewById(R.id.tvPercent)).getText().toString());
        assertEquals("4/4", ((TextView) boost.findViewById(R.id.tvProgressApp)).getText().toString());

        // Once the counter is full, 1600 ms of looper time is enough for the finish screen to be
        // started, with type 0 for boost.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent finish = shadowOf(boost).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(0, finish.getIntExtra("type", -1));
        assertEquals(SystemUtilsKt.formatFileSize(1_500_000_000L, true) + " " + boost.getString(R.string.finish_memory_freed),
            finish.getStringExtra("status"));
        assertTrue(boost.isFinishing());
        // Real and looper time pass again, and no second FinishActivity may appear from any late
        // tick.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(boost).getNextStartedActivity());
    }

    @Test
    public void finishScreenWaitsUntilResumedWhenPaused() throws Exception {
        ActivityController<BoostActivity> controller = Robolectric.buildActivity(BoostActivity.class).setup();
        BoostActivity boost = controller.get();
        runUntilFull(boost);
        // While the screen is paused, 1600 ms of looper time passes without any start; resuming
        // alone then starts the finish screen.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertNull(shadowOf(boost).getNextStartedActivity());
        controller.resume();
        Intent finish = shadowOf(boost).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        // Used memory is not changed in this test, and the status extra is then empty.
        assertEquals("", finish.getStringExtra("status"));
    }

    @Test
    public void closeButtonStopsTheTimerAndFinishes() throws Exception {
        BoostActivity boost = Robolectric.buildActivity(BoostActivity.class).setup().get();
        boost.findViewById(R.id.ivClose).performClick();
        assertTrue(boost.isFinishing());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The counter is sampled after the close has had real and looper time to settle. It must
        // then stay the same across another 500 ms and be below 100, so the timer stopped before
        // completing.
        int counter = boost.counter;
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(counter, boost.counter);
        assertTrue(counter < 100);
    }

    // The progress timer runs on its own thread in real time and posts to the main looper
    private static void runUntilFull(BoostActivity boost) throws InterruptedException {
        // The deadline is 20 s of real time; each pass sleeps so the timer thread can tick, then
        // runs the ticks it posted.
        long end = System.currentTimeMillis() + 20000;
        while (boost.counter < 100 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(100, boost.counter);
    }
}
