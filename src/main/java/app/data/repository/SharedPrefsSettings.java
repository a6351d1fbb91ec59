/*
 * Implements AppSettings on one private SharedPreferences file. Every getter reads a fixed key and
 * falls back to a default when the key is absent, and every setter writes the same key through
 * apply(). apply() updates the in-memory values at once and saves to disk in the background, so a
 * read right after a write sees the new value. The two string-set getters return fresh
 * LinkedHashSet copies, so callers can edit them and hand them back to the matching setter.
 */
package app.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class SharedPrefsSettings implements AppSettings {

    /**
     * Exposed publicly; any direct reader or writer must use the same key literals as the methods
     * below.
     */
    public final SharedPreferences preferences;

    public SharedPrefsSettings(Context context) {
        // The file name is the package name plus "_preferences", the same name Android gives the
        // app's default preferences file, so it is the file the default SharedPreferences
        // accessors open; MODE_PRIVATE limits it to this app.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public long getLongValue(String key) {
        // Returns 0 for a key never written, so callers cannot tell an unset value from a stored
        // zero.
        return preferences.getLong(key, 0L);
    }

    @Override
    public void setLongValue(String key, long newValue) {
        // apply() returns before the disk write finishes and reports no failure to the caller.
        preferences.edit().putLong(key, newValue).apply();
    }

    @Override
    public void setLockApps(Set<String> newValue) {
        // To edit the set, start from getLockApps; passing null removes the key, after which
        // getLockApps returns an empty set.
        preferences.edit().putStringSet("lock_apps", newValue).apply();
    }

    @Override
    public void setIgnoreClearNotificationApps(Set<String> newValue) {
        preferences.edit().putStringSet("apps_ignore_clear_notification", newValue).apply();
    }

    @Override
    public int getLaunchCount() {
        return preferences.getInt("count_launch", 0);
    }

    @Override
    public boolean isNativeDialogShown() {
        return preferences.getBoolean("native_dialog_shown", false);
    }

    @Override
    public boolean isPopupEnabled() {
        // Defaults to true, and no method in this class writes this key, so it reads true unless
        // the file is written some other way.
        return preferences.getBoolean("pref_popup_enabled", true);
    }

    @Override
    public boolean isLockAfterCloseApp() {
        // The option is stored as a string, not a boolean: only the exact value "1" means true,
        // and a missing key defaults to "1", so the option is on until a different string is
        // stored.
        return Objects.equals(preferences.getString("lock_after_close_app", "1"), "1");
    }

    @Override
    public boolean isDialogLockAppShown() {
        return preferences.getBoolean("dialog_lock_app_shown", false);
    }

    @Override
    public void setDialogLockAppShown(boolean value) {
        preferences.edit().putBoolean("dialog_lock_app_shown", value).apply();
    }

    @Override
    public void setTimeLastAppStart(long value) {
        preferences.edit().putLong("time_last_app_start", value).apply();
    }

    @Override
    public void setLockKey(String key) {
        preferences.edit().putString("key_lock", key).apply();
    }

    @Override
    public boolean isLockEnabled() {
        return preferences.getBoolean("lock_enabled", false);
    }

    // Returns a mutable copy; the set handed out by SharedPreferences must not be modified.
    @Override
    public Set<String> getLockApps() {
        Set<String> stringSet = preferences.getStringSet("lock_apps", null);
        if (stringSet != null) {
            Set<String> set = new LinkedHashSet<>();
            set.addAll(stringSet);
            return set;
        }
        return new LinkedHashSet<>();
    }

    @Override
    public boolean isClearNotifEnabled() {
        return preferences.getBoolean("clear_notif_enabled", false);
    }

    @Override
    public int getLastShownExitPromoType() {
        return preferences.getInt("last_shown_exit_promo_type", 0);
    }

    @Override
    public boolean isUninstallDialogEnabled() {
        // Another setting that defaults to true when absent and that no method here writes.
        return preferences.getBoolean("pref_uninstall_dialog_enabled", true);
    }

    @Override
    public void setCleanShortcutCreated(boolean value) {
        preferences.edit().putBoolean("clean_shortcut_created", value).apply();
    }

    @Override
    public void setLockEnabled(boolean value) {
        preferences.edit().putBoolean("lock_enabled", value).apply();
    }

    @Override
    public void setNativeDialogShown(boolean value) {
        preferences.edit().putBoolean("native_dialog_shown", value).apply();
    }

    @Override
    public boolean isReviewShown() {
        return preferences.getBoolean("review_shown", false);
    }

    @Override
    public void setReviewed(boolean value) {
        // Writes review_shown, the key isReviewShown reads, despite the different method names.
        preferences.edit().putBoolean("review_shown", value).apply();
    }

    @Override
    public boolean isDialogLockNotifShown() {
        return preferences.getBoolean("dialog_lock_notif_shown", false);
    }

    @Override
    public void setLaunchCount(int newValue) {
        // Stores the value as given; incrementing takes a getLaunchCount read followed by this
        // write.
        preferences.edit().putInt("count_launch", newValue).apply();
    }

    @Override
    public boolean isCleanShortcutCreated() {
        return preferences.getBoolean("clean_shortcut_created", false);
    }

    @Override
    public void setClearNotifEnabled(boolean value) {
        preferences.edit().putBoolean("clear_notif_enabled", value).apply();
    }

    @Override
    public long getTimeLastAppStart() {
        // 0 means no start time has been stored yet.
        return preferences.getLong("time_last_app_start", 0L);
    }

    @Override
    public String getLockKey() {
        return preferences.getString("key_lock", "");
    }

    @Override
    public void setScanCount(int newValue) {
        preferences.edit().putInt("count_scan", newValue).apply();
    }

    @Override
    public Set<String> getIgnoreClearNotificationApps() {
        // Copies the stored set into a LinkedHashSet the same way getLockApps does; a missing key
        // gives a new empty set rather than null.
        Set<String> stringSet = preferences.getStringSet("apps_ignore_clear_notification", null);
        if (stringSet != null) {
            Set<String> set = new LinkedHashSet<>();
            set.addAll(stringSet);
            return set;
        }
        return new LinkedHashSet<>();
    }

    @Override
    public int getLastShownStartPromoType() {
        return preferences.getInt("last_shown_start_promo_type", 0);
    }

    @Override
    public int getScanCount() {
        return preferences.getInt("count_scan", 0);
    }

    @Override
    public void setLastShownExitPromoType(int newValue) {
        preferences.edit().putInt("last_shown_exit_promo_type", newValue).apply();
    }

    @Override
    public void setTimeLastAntivirusScan(long newValue) {
        preferences.edit().putLong("time_last_antivirus_scan", newValue).apply();
    }

    @Override
    public long getTimeLastAntivirusScan() {
        return preferences.getLong("time_last_antivirus_scan", 0L);
    }

    @Override
    public void setLastShownStartPromoType(int newValue) {
        preferences.edit().putInt("last_shown_start_promo_type", newValue).apply();
    }

    @Override
    public void setDialogLockNotifShown(boolean value) {
        preferences.edit().putBoolean("dialog_lock_notif_shown", value).apply();
    }

}
