/*
 * Supplies the AppSettings instance for MainActivity's lazy field. When invoked, it resolves
 * AppSettings from the Koin container reached through the stored ComponentCallbacks, with no
 * qualifier or parameters.
 */
package tool.cleaner.phonebooster.ui.main;

import android.content.ComponentCallbacks;

import app.data.repository.AppSettings;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class KeyStorageFactory extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // Each invoke does a fresh Koin lookup; the Lazy that wraps this factory keeps the result.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
    }

    public KeyStorageFactory(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }
}
