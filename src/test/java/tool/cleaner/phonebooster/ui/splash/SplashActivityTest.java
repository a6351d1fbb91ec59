/*
 * Treats each call of open() as one launch from the launcher, and each splash must end finished
 * having started exactly one next screen. Routing state carries over between openings within a
 * test. Robolectric gives every test a fresh application, so each test begins at the first run.
 * The first test follows three openings and then checks every tab of the resulting main screen.
 * The second test clicks the privacy link during the third opening's wait and checks that the main
 * screen never starts.
 */
package tool.cleaner.phonebooster.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.battery.BatteryFragment;
import app.boost.BoostFragment;
import app.clean.CleanFragment;
import app.notifications.clear.ClearNotificationFragment;
import app.ui.settings.SettingsFragment;
import defense.AntivirusFragment;
import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.dailyoffer.DailyOfferActivity;
import tool.cleaner.phonebooster.ui.initialstart.InitialStartFlowActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;
import tool.cleaner.phonebooster.ui.privacy.PrivacyActivity;
import ui.cpu.CpuFragment;

/** Splash routing by launch count and day, the main screen's seven tabs, and the splash's privacy link. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The queue of started intents is read through this application's shadow rather than through
     * any one splash instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void useWallClock() {
        // Robolectric's SystemClock otherwise starts from its own fixed time, so any date the
        // splash takes from it would not be today's.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** One opening from the launcher; an activity that finishes in onCreate goes no further, as on a device. */
    private Intent open() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        if (!splash.get().isFinishing()) {
            splash.start().postCreate(null).resume().visible();
            // Runs main-looper work posted up to 3 s ahead, which covers the splash's timed
            // hand-off to the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertTrue(splash.get().isFinishing());
        // Returns the intent the splash started, for the caller to check its target.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openingsGoToFirstRunThenDailyOfferThenMainScreenWithSevenTabs() {
        // First opening goes to the first-run flow and the second to the daily offer. Only the
        // third reaches the main screen.
        assertEquals(InitialStartFlowActivity.class.getName(), open().getComponent().getClassName());
        assertEquals(DailyOfferActivity.class.getName(), open().getComponent().getClassName());
        Intent third = open();
        assertEquals(MainActivity.class.getName(), third.getComponent().getClassName());

        // The main screen is built from the intent the splash sent, so any extras the splash put
        // in reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, third).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Parallel arrays: tab i must show fragments[i] under the string titles[i].
        Class<?>[] fragments = {BoostFragment.class, AntivirusFragment.class, ClearNotificationFragment.class,
                CleanFragment.class, CpuFragment.class, BatteryFragment.class, SettingsFragment.class};
        int[] titles = {R.string.optimizer_boost, R.string.optimizer_antivirus, R.string.optimizer_notification,
                R.string.optimizer_clean, R.string.optimizer_cpu, R.string.optimizer_battery, R.string.optimizer_settings};
        assertEquals(7, tabs.getTabCount());
        for (int i = 0; i < 7; i++) {
            // Each tab carries a custom view, and its title sits in the android.R.id.text1
            // TextView inside it.
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(android.R.id.text1);
            assertEquals(main.getString(titles[i]), title.getText().toString());
            tabs.getTabAt(i).select();
            // Runs the page change and fragment commit that selecting the tab posts.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
            // page fragment, so this finds the fragment for page i.
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
            assertNotNull("tab " + i, shown);
            assertEquals(fragments[i], shown.getClass());
            // isShown is true only when the view and all of its ancestors are visible and
            // attached, so the page is really on screen.
            assertTrue("tab " + i, shown.getView() != null && shown.getView().isShown());
        }
    }

    @Test
    public void privacyLinkCancelsTheMainScreenAndOpensThePolicy() {
        open();
        open(); // first run and first start of the day are behind
        // not made visible: Robolectric's first draw of the pulsing rings runs the clock past the 3 s
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().postCreate(null).resume().get();
        // On the third opening the splash stays up and waits, so the link can still be clicked.
        assertFalse(splash.isFinishing());
        splash.findViewById(R.id.tvPrivacy).performClick();

        // The policy opens at once on the click, not after the splash's delay.
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getBooleanExtra("from_splash", false));
        // Five seconds is past the 3 s hand-off. No intent after the privacy one means the pending
        // start of the main screen was cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
