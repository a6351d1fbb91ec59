package tool.cleaner.phonebooster.ui.main;

import android.content.ComponentCallbacks;

import app.data.repository.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class KeyStorageFactory extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return a0.e.b.d.a.n.l(componentCallbacks).a.c().a(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
    }

    public KeyStorageFactory(ComponentCallbacks componentCallbacks, f0.a.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }
}
