/* Stand-in for Yandex AppMetrica's rtm/uiaccessor types (not served): only the members this app calls. */
package com.yandex.metrica.uiaccessor;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.metrica.t.SupportFragmentCallbacksRegistrar;

/** Tells its listener about the activity each time one of the activity's fragments resumes. */
public class FragmentLifecycleCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final SupportFragmentCallbacksRegistrar.ActivityListener listener;
    public final Activity activity;

    public FragmentLifecycleCallback(SupportFragmentCallbacksRegistrar.ActivityListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        listener.onFragmentResumed(activity);
    }
}
