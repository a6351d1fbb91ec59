package com.yandex.metrica.t;

import android.app.Activity;

import com.yandex.metrica.uiaccessor.FragmentLifecycleCallback;

import x.m.b.e;
import x.m.b.q;
import x.m.b.r;

public class a implements b {
    public r.e b;
    public final a_2 a;

    public interface a_2 {
        void a(Activity activity);
    }

    public a(a_2 activityListener) {
        this.a = activityListener;
    }

    @Override
    public void b(Activity activity) {
        if (activity instanceof e) {
            if (this.b == null) {
                this.b = new FragmentLifecycleCallback(this.a, activity);
            }
            r manager = ((e) activity).S();
            manager.n0(this.b);
            manager.l.a.add(new q.a(this.b, true));
        }
    }

    @Override
    public void a(Activity activity) {
        if ((activity instanceof e) && this.b != null) {
            ((e) activity).S().n0(this.b);
        }
    }
}
