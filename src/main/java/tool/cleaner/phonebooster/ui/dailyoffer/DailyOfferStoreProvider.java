/*
 * Supplies the AppSettings instance for DailyOfferActivity's lazy field. When invoked, it asks the
 * Koin container reachable from the stored ComponentCallbacks for the AppSettings type.
 */
package tool.cleaner.phonebooster.ui.dailyoffer;

import android.content.ComponentCallbacks;

import app.data.repository.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class DailyOfferStoreProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public DailyOfferStoreProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        // The qualifier and parameters arguments are not kept, so the lookup passes null for both
        // and resolves the unqualified AppSettings binding.
        this.callbacks = callbacks;
    }

    // Resolves the settings instance from the dependency container
    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
    }
}
