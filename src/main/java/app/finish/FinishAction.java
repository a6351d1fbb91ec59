/*
 * Fixes the set of finish actions, each bundling a timestamp key string with drawable, description
 * and title resource IDs from R.
 */
package app.finish;

import tool.cleaner.phonebooster.R;

public enum FinishAction {
    BOOST("finish_action_boost_last_timestamp", R.drawable.notification_boost, R.string.finish_action_desc_boost,
            R.string.boost),
    ANTIVIRUS("finish_action_antivirus_last_timestamp", R.drawable.notification_antivirus,
            R.string.finish_action_desc_antivirus, R.string.antivirus_scan),
    CLEAN("finish_action_clean_last_timestamp", R.drawable.notification_clean, R.string.finish_action_desc_clean,
            R.string.clean_scan),
    BATTERY("finish_action_battery_last_timestamp", R.drawable.notification_battery,
            R.string.finish_action_desc_battery, R.string.battery_optimize),
    CPU("finish_action_cpu_last_timestamp", R.drawable.notification_cpu, R.string.finish_action_desc_cpu,
            R.string.cpu_cool);

    /**
     * Each constant has its own key, so values stored under these keys never collide between
     * actions.
     */
    public final String timestampKey;
    public final int iconResId;
    public final int descriptionResId;
    public final int titleResId;

    /**
     * Arguments follow the order timestamp key, icon, description, title; swapping two int IDs
     * still compiles but shows the wrong resource.
     */
    FinishAction(String timestampKey, int iconResId, int descriptionResId, int titleResId) {
        this.timestampKey = timestampKey;
        this.iconResId = iconResId;
        this.descriptionResId = descriptionResId;
        this.titleResId = titleResId;
    }
}
