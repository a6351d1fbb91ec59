package tool.cleaner.phonebooster.ui.dailyoffer;

import android.content.ComponentCallbacks;

import app.data.repository.AppSettings;

import c0.s.a.a;
import c0.s.b.j;
import c0.s.b.n;

public final class DailyOfferStoreProvider extends j implements a {
    public final ComponentCallbacks callbacks;

    public DailyOfferStoreProvider(ComponentCallbacks callbacks, f0.a.c.n.a qualifier, a parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    // Resolves the settings instance from the dependency container
    @Override
    public final Object a() {
        return a0.e.b.d.a.n.l(callbacks).a.c().a(n.a(AppSettings.class), null, null);
    }
}
