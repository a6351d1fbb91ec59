package com.yandex.metrica.t;

import android.app.Activity;

import com.yandex.metrica.uiaccessor.FragmentLifecycleCallback;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class a implements b {
    public FragmentManager.FragmentLifecycleCallbacks b;
    public final a_2 a;

    public interface a_2 {
        void a(Activity activity);
    }

    public a(a_2 activityListener) {
        this.a = activityListener;
    }

    @Override
    public void b(Activity activity) {
        if (activity instanceof FragmentActivity) {
            if (this.b == null) {
                this.b = new FragmentLifecycleCallback(this.a, activity);
            }
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            manager.unregisterFragmentLifecycleCallbacks(this.b);
            manager.registerFragmentLifecycleCallbacks(this.b, true);
        }
    }

    @Override
    public void a(Activity activity) {
        if ((activity instanceof FragmentActivity) && this.b != null) {
            ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this.b);
        }
    }
}
