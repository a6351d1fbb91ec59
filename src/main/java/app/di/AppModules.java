package app.di;

public final class AppModules {
    public static final f0.a.c.l.a emptyModule;
    public static final f0.a.c.l.a repositoryModule;
    public static final f0.a.c.l.a viewModelModule;

    static {
        repositoryModule = a0.e.b.e.a.O0(false, false, ModuleSetup.repositorySetup, 3);
        viewModelModule = a0.e.b.e.a.O0(false, false, ModuleSetup.viewModelSetup, 3);
        emptyModule = a0.e.b.e.a.O0(false, false, ModuleSetup.emptySetup, 3);
    }
}
