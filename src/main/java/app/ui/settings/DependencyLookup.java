/*
 * Zero-argument function that fetches the AppSettings instance from the Koin container reached
 * through the owning component. SettingsFragment wraps it in a lazy value.
 */
package app.ui.settings;

import android.content.ComponentCallbacks;

import app.data.repository.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class DependencyLookup extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    public DependencyLookup(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // The qualifier and parameters given to the constructor are not kept; this lookup passes
        // null for both.
        return ComponentCallbackExtKt.getKoin(this.owner).get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
    }
}
