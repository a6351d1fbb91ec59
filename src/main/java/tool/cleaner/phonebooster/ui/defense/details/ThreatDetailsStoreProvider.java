/*
 * Supplies the NotificationDao instance for ThreatDetailsActivity's lazy store field. It is
 * fetched from the Koin container reachable from the stored ComponentCallbacks when invoke runs.
 */
package tool.cleaner.phonebooster.ui.defense.details;

import android.content.ComponentCallbacks;

import app.data.repository.NotificationDao;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ThreatDetailsStoreProvider extends Lambda<NotificationDao> implements Function0<NotificationDao> {
    public final ComponentCallbacks callbacks;

    public ThreatDetailsStoreProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0<?> parameters) {
        super(0);
        // The qualifier and parameters are dropped, so the Koin get call passes null for both and
        // resolves the unqualified NotificationDao binding.
        this.callbacks = callbacks;
    }

    // Resolves the store instance from the dependency container
    @Override
    public final NotificationDao invoke() {
        return ComponentCallbackExtKt.getKoin(callbacks).get(JvmClassMappingKt.getKotlinClass(NotificationDao.class), null, null);
    }
}
