package ui.exitdialog;

import android.content.ComponentCallbacks;

import c0.s.b.j;
import c0.s.b.n;

import app.data.repository.AppSettings;

public final class Injector extends j implements c0.s.a.a {
    public final ComponentCallbacks $this_inject;

    public Injector(ComponentCallbacks componentCallbacks, f0.a.c.n.a qualifier, c0.s.a.a parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object a() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        return a0.e.b.d.a.n.l(componentCallbacks).a.c().a(n.a(AppSettings.class), null, null);
    }
}
