/*
 * Registers fake apps in the package manager of the Robolectric application, sets the memory
 * figures its activity manager reports, and records stopped packages through a shadow. Each
 * install adds a PackageInfo, an ActivityInfo and a MAIN/LAUNCHER filter for that activity, so
 * launcher queries find the app. The killed list is static and never cleared here, so callers
 * empty it before each test.
 */
package tool.cleaner.phonebooster.ui.boost;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/** Test helper: installs launcher apps into Robolectric's package manager and records killed packages. */
public final class LauncherApps {
    private LauncherApps() {
    }

    /** Installs an app with one MAIN/LAUNCHER activity; system apps carry FLAG_SYSTEM. */
    public static void install(String packageName, String label, boolean system) {
        // This is the application the tested activities run in, so they query the same package
        // manager.
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.name = label;
        // The label is also set as nonLocalizedLabel, which loadLabel returns as is, so the app
        // shows as, e.g., Alpha.
        app.nonLocalizedLabel = label;
        app.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        // For example, com.example.alpha gives the activity com.example.alpha.Main.
        activity.name = packageName + ".Main";
        activity.applicationInfo = app;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(packageName, activity.name);
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The filter is tied to the same ComponentName as the activity added above; without it the
        // app would not answer a launcher intent query.
        shadowOf(context.getPackageManager())
            .addIntentFilterForActivity(component, filter);
    }

    /** Sets the memory the activity manager reports as used (total 4 GB). */
    public static void setUsedMemory(long used) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 4_000_000_000L;
        // For example, used 3,000,000,000 leaves availMem at 1,000,000,000.
        memoryInfo.availMem = memoryInfo.totalMem - used;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
    }

    /** Records every killBackgroundProcesses call (the stock shadow keeps only the last one). */
    @Implements(ActivityManager.class)
    public static class RecordingActivityManager extends ShadowActivityManager {
        public static final List<String> killed = new ArrayList<>();

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
            // The stock shadow still receives the call, so its own record behaves as before.
            super.killBackgroundProcesses(packageName);
        }
    }
}
