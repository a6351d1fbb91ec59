package tool.cleaner.phonebooster.ui.lock;

import android.content.ComponentCallbacks;

import c0.s.a.a;
import c0.s.b.j;
import c0.s.b.n;

import app.data.repository.AppSettings;

public final class LockSettingsProvider extends j implements a {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object a() {
        return a0.e.b.d.a.n.l(this.callbacks).a.c().a(n.a(AppSettings.class), null, null);
    }

    public LockSettingsProvider(ComponentCallbacks componentCallbacks, f0.a.c.n.a qualifier, a parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }
}
