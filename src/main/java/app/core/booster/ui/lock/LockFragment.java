package app.core.booster.ui.lock;

public final class LockFragment {
    /** Steps of getting the permissions app lock needs; the host activity carries them out. */
    public interface PermissionStepListener {
        void onUsageCheck();

        void showSettingsDialog();

        void openLockCreate();

        void onCancelled();
    }
}
