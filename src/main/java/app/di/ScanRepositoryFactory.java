/*
 * Koin definition function that wraps the Room NotificationDao from app.notifications.data in a
 * DefaultRepository. ModuleSetup registers the result as the single
 * app.data.repository.NotificationDao, which the view-model factories then receive.
 */
package app.di;

import app.notifications.data.NotificationDao;
import app.data.repository.DefaultRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ScanRepositoryFactory extends Lambda implements Function2 {
    public static final ScanRepositoryFactory instance = new ScanRepositoryFactory();

    public ScanRepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObject, Object parametersObject) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) scopeObject;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) parametersObject;
        if (receiver == null) {
            Intrinsics.throwJavaNpe("$receiver");
            throw null;
        } else if (parameters != null) {
            // The DAO is resolved from the scope, so DatabaseFactory runs on the first resolution
            // and its cached DAO is reused after that.
            return new DefaultRepository((NotificationDao) receiver.get(Reflection.getOrCreateKotlinClass(NotificationDao.class), null, null));
        } else {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
    }
}
