/*
 * Hooks one FragmentLifecycleCallback into the support FragmentManager of each FragmentActivity
 * passed to register, so the ActivityListener hears of resumed fragments; other activities are
 * ignored. The callbacks are built on the first register, with that activity, and reused for every
 * later one.
 */
package com.yandex.metrica.t;

import android.app.Activity;

import com.yandex.metrica.uiaccessor.FragmentLifecycleCallback;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class SupportFragmentCallbacksRegistrar implements FragmentCallbacksRegistrar {
    public FragmentManager.FragmentLifecycleCallbacks callbacks;
    public final ActivityListener activityListener;

    public interface ActivityListener {
        void onFragmentResumed(Activity activity);
    }

    public SupportFragmentCallbacksRegistrar(ActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    @Override
    public void register(Activity activity) {
        if (activity instanceof FragmentActivity) {
            if (this.callbacks == null) {
                this.callbacks = new FragmentLifecycleCallback(this.activityListener, activity);
            }
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            // Unregistering first means a second register of the same activity leaves a single
            // registration; true also covers child fragment managers.
            manager.unregisterFragmentLifecycleCallbacks(this.callbacks);
            manager.registerFragmentLifecycleCallbacks(this.callbacks, true);
        }
    }

    @Override
    public void unregister(Activity activity) {
        // Before any register there are no callbacks, so this does nothing.
        if ((activity instanceof FragmentActivity) && this.callbacks != null) {
            ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this.callbacks);
        }
    }
}
