/*
 * Supplies the AppSettings instance from the Koin container reached through the given component
 * callbacks; it backs LockActivity's lazy settings field. The qualifier and parameters passed to
 * the constructor are not stored, and invoke asks Koin with null for both.
 */
package tool.cleaner.phonebooster.ui.lock;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

import app.data.repository.AppSettings;

public final class LockSettingsProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
    }

    public LockSettingsProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        // super(0) gives the Kotlin lambda an arity of zero, which matches Function0.
        super(0);
        this.callbacks = componentCallbacks;
    }
}
