/*
 * Declares the persisted settings the app reads and writes: launch and scan counters, last-start
 * and last-scan timestamps, promo types last shown, one-time dialog flags, lock options and key,
 * and two sets of package names for locking and notification clearing. SharedPrefsSettings
 * implements it over one SharedPreferences file, where each getter and its matching setter share a
 * key.
 */
package app.data.repository;

import java.util.Set;

public interface AppSettings {
    int getLaunchCount();
    int getLastShownExitPromoType();
    int getLastShownStartPromoType();
    int getScanCount();
    long getTimeLastAppStart();
    long getTimeLastAntivirusScan();
    String getLockKey();
    boolean isNativeDialogShown();
    boolean isReviewShown();
    void setReviewed(boolean value);
    boolean isPopupEnabled();
    boolean isLockAfterCloseApp();
    boolean isLockEnabled();
    boolean isClearNotifEnabled();
    boolean isCleanShortcutCreated();
    boolean isUninstallDialogEnabled();
    boolean isDialogLockNotifShown();
    boolean isDialogLockAppShown();
    void setNativeDialogShown(boolean value);
    void setDialogLockAppShown(boolean value);
    void setTimeLastAppStart(long value);
    void setLockKey(String key);
    void setDialogLockNotifShown(boolean value);
    void setLockEnabled(boolean value);
    void setClearNotifEnabled(boolean value);
    void setCleanShortcutCreated(boolean value);
    void setScanCount(int newValue);
    void setLastShownExitPromoType(int newValue);
    void setLastShownStartPromoType(int newValue);
    void setTimeLastAntivirusScan(long newValue);


    void setIgnoreClearNotificationApps(Set<String> newValue);
    void setLockApps(Set<String> newValue);
    void setLaunchCount(int newValue);

    Set<String> getIgnoreClearNotificationApps();
    Set<String> getLockApps();


    /**
     * Generic accessors let callers store a long under any key they choose, beside the named
     * properties.
     */
    long getLongValue(String key);
    void setLongValue(String key, long newValue);
}
