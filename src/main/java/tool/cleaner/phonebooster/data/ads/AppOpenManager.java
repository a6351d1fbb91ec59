package tool.cleaner.phonebooster.data.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import c0.s.b.i;

import f0.a.c.a;
import f0.a.c.f;

import x.p.o;

/** Tracks the activity that is currently started or resumed. */
public final class AppOpenManager
        implements o, Application.ActivityLifecycleCallbacks, f {

    public Activity currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity == null) {
            i.e("activity");
            throw null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity == null) {
            i.e("activity");
            throw null;
        }

        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity == null) {
            i.e("activity");
            throw null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == null) {
            i.e("activity");
            throw null;
        }

        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == null) {
            i.e("activity");
            throw null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle bundle) {
        if (activity == null) {
            i.e("activity");
            throw null;
        }

        if (bundle == null) {
            i.e("savedInstanceState");
            throw null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            i.e("activity");
            throw null;
        }

        if (currentActivity != null && activity.getClass().equals(currentActivity.getClass())) {
            currentActivity = null;
        }
    }

    @Override
    public a a() {
        return a0.e.b.e.a.m0();
    }
}
