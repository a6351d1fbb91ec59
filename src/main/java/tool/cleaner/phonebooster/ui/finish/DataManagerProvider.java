/*
 * Lambda that supplies the AppSettings instance from the Koin container reached through the given
 * ComponentCallbacks. FinishActivity wraps it in a lazy so that resolution happens on first use.
 * The qualifier and parameters passed to the constructor are not stored.
 */
package tool.cleaner.phonebooster.ui.finish;

import android.content.ComponentCallbacks;

import app.data.repository.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class DataManagerProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public DataManagerProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // Resolves AppSettings by its Kotlin class with a null qualifier and no parameters.
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
    }
}
