/*
 * Koin definition function that builds the settings store, a SharedPrefsSettings over the Android
 * context registered with Koin; ModuleSetup registers it as the single AppSettings definition.
 */
package app.di;

import app.data.repository.SharedPrefsSettings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RepositoryFactory extends Lambda implements Function2 {
    public static final RepositoryFactory instance = new RepositoryFactory();

    public RepositoryFactory() {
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
            // androidContext fails when no Android context was given to Koin at startup, so this
            // definition depends on that setup step.
            return new SharedPrefsSettings(org.koin.android.ext.koin.ModuleExtKt.androidContext(receiver));
        } else {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
    }
}
