/*
 * Keeps a reference to the activity most recently started or resumed, and clears it when that same
 * activity is destroyed. The other lifecycle callbacks only reject null arguments.
 */
package tool.cleaner.phonebooster.data.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import androidx.lifecycle.LifecycleObserver;

/** Tracks the activity that is currently started or resumed. */
public final class AppOpenManager
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks, KoinComponent {

    /**
     * Null before any activity starts and after the tracked activity is destroyed, so readers must
     * handle null.
     */
    public Activity currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity == null) {
            Intrinsics.throwJavaNpe("activity");
            throw null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity == null) {
            Intrinsics.throwJavaNpe("activity");
            throw null;
        }

        // Both start and resume overwrite it, so it follows whichever activity most recently
        // reached either state.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity == null) {
            Intrinsics.throwJavaNpe("activity");
            throw null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == null) {
            Intrinsics.throwJavaNpe("activity");
            throw null;
        }

        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == null) {
            Intrinsics.throwJavaNpe("activity");
            throw null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle bundle) {
        if (activity == null) {
            Intrinsics.throwJavaNpe("activity");
            throw null;
        }

        if (bundle == null) {
            // A null bundle throws here, although the value is otherwise unused.
            Intrinsics.throwJavaNpe("savedInstanceState");
            throw null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            Intrinsics.throwJavaNpe("activity");
            throw null;
        }

        // Compared by identity so that destroying an older activity does not clear a newer one
        // already being tracked.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
