/*
 * Pager adapter that supplies MainActivity's seven tab fragments by position.
 */
package app.review;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.battery.BatteryFragment;
import app.boost.BoostFragment;
import app.clean.CleanFragment;
import app.notifications.clear.ClearNotificationFragment;
import app.ui.settings.SettingsFragment;
import defense.AntivirusFragment;
import ui.cpu.CpuFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the visible page is resumed, and the other pages that have been
        // created stay in the started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    // The tab fragments in MainActivity's tab order.
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions that have no fragment yet, so each
        // new instance is kept for its page; position 6, and any index outside 0 to 5, gives
        // SettingsFragment.
        switch (position) {
            case 0: return new BoostFragment();
            case 1: return new AntivirusFragment();
            case 2: return new ClearNotificationFragment();
            case 3: return new CleanFragment();
            case 4: return new CpuFragment();
            case 5: return new BatteryFragment();
            default: return new SettingsFragment();
        }
    }

    // Number of pages.
    @Override
    public int getCount() {
        // Must equal the number of positions the switch above tells apart, 0 through 6.
        return 7;
    }
}
