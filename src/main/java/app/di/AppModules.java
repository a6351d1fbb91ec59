/*
 * Builds the three Koin modules once, at class load, and fills each one with one ModuleSetup
 * instance; the two false arguments leave eager creation and definition overriding off.
 */
package app.di;

public final class AppModules {
    public static final org.koin.core.module.Module emptyModule;
    public static final org.koin.core.module.Module repositoryModule;
    public static final org.koin.core.module.Module viewModelModule;

    static {
        repositoryModule = org.koin.dsl.ModuleKt.module(false, false, ModuleSetup.repositorySetup);
        viewModelModule = org.koin.dsl.ModuleKt.module(false, false, ModuleSetup.viewModelSetup);
        emptyModule = org.koin.dsl.ModuleKt.module(false, false, ModuleSetup.emptySetup);
    }
}
