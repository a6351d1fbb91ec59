package tool.cleaner.phonebooster.ui.finish;

import android.content.ComponentCallbacks;

import app.data.repository.AppSettings;

import c0.s.a.a;
import c0.s.b.j;
import c0.s.b.n;

public final class DataManagerProvider extends j implements a {
    public final ComponentCallbacks $this_inject;

    public DataManagerProvider(ComponentCallbacks componentCallbacks, f0.a.c.n.a qualifier, a parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object a() {
        return a0.e.b.d.a.n.l(this.$this_inject).a.c().a(n.a(AppSettings.class), null, null);
    }
}
