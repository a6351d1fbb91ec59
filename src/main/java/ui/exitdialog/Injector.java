/*
 * Supplies ExitAppDialog's settings lazily: invoke asks the Koin container, reached through the
 * stored component callbacks, for the AppSettings instance, with no qualifier and no parameters.
 * The qualifier and parameter arguments passed to the constructor are not kept.
 */
package ui.exitdialog;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import app.data.repository.AppSettings;

public final class Injector extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public Injector(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
    }
}
