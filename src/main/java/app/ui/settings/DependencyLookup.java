package app.ui.settings;

import android.content.ComponentCallbacks;

import app.data.repository.AppSettings;

import c0.s.b.j;
import c0.s.b.n;

public final class DependencyLookup extends j implements c0.s.a.a {
    public final ComponentCallbacks owner;

    public DependencyLookup(ComponentCallbacks componentCallbacks, f0.a.c.n.a aVar, c0.s.a.a aVar2) {
        super(0);
        this.owner = componentCallbacks;
    }

    @Override
    public final Object a() {
        return a0.e.b.d.a.n.l(this.owner).a.c().a(n.a(AppSettings.class), null, null);
    }
}
