package app.di;

import app.cleaner.core.data.db.NotificationDao;
import app.data.repository.AppSettings;
import app.cleaner.core.data.repository.NotificationRepository;
import app.notifications.clear.ClearNotificationViewModel;
import notifications.details.NotificationDetailsViewModel;

import c0.p.g;
import c0.s.a.l;
import c0.s.b.i;
import c0.s.b.j;
import c0.s.b.n;

public final class ModuleSetup extends j implements l {
    public static final ModuleSetup emptySetup = new ModuleSetup(0);
    public static final ModuleSetup repositorySetup = new ModuleSetup(1);
    public static final ModuleSetup viewModelSetup = new ModuleSetup(2);
    public final int index;

    public ModuleSetup(int index) {
        super(1);
        this.index = index;
    }

    @Override // c0.s.a.l
    public final Object i(Object moduleObject) {
        int setupIndex = this.index;
        if (setupIndex == 0) {
            f0.a.c.l.a module = (f0.a.c.l.a) moduleObject;
            if (module != null) {
                return c0.n.a;
            }
            i.e("$receiver");
            throw null;
        } else if (setupIndex == 1) {
            f0.a.c.l.a module = (f0.a.c.l.a) moduleObject;
            if (module != null) {
                f0.a.c.h.c kind = f0.a.c.h.c.Single;
                RepositoryFactory repositoryFactory = RepositoryFactory.instance;
                f0.a.c.p.b scope = module.a;
                f0.a.c.h.d_2 qualifier = module.a(false, false);
                g emptyList = g.a_4;
                f0.a.c.p.b.a(scope, new f0.a.c.h.a(scope, n.a(AppSettings.class), null, repositoryFactory, kind, emptyList, qualifier, null, null, 384), false, 2);
                DatabaseFactory databaseFactory = DatabaseFactory.instance;
                f0.a.c.p.b scope2 = module.a;
                f0.a.c.h.d_2 qualifier2 = module.a(false, false);
                f0.a.c.p.b.a(scope2, new f0.a.c.h.a(scope2, n.a(NotificationDao.class), null, databaseFactory, kind, emptyList, qualifier2, null, null, 384), false, 2);
                ScanRepositoryFactory scanRepositoryFactory = ScanRepositoryFactory.instance;
                f0.a.c.p.b scope3 = module.a;
                f0.a.c.h.d_2 qualifier3 = module.a(false, false);
                f0.a.c.p.b.a(scope3, new f0.a.c.h.a(scope3, n.a(NotificationRepository.class), null, scanRepositoryFactory, kind, emptyList, qualifier3, null, null, 384), false, 2);
                return c0.n.a;
            }
            i.e("$receiver");
            throw null;
        } else if (setupIndex == 2) {
            f0.a.c.l.a module = (f0.a.c.l.a) moduleObject;
            if (module != null) {
                f0.a.c.h.c kind2 = f0.a.c.h.c.Factory;
                AnalysisFactory analysisFactory = AnalysisFactory.instance;
                f0.a.c.p.b scope4 = module.a;
                f0.a.c.h.d_2 qualifier4 = module.a(false, false);
                g emptyList2 = g.a_4;
                f0.a.c.h.a definition = new f0.a.c.h.a(scope4, n.a(ClearNotificationViewModel.class), null, analysisFactory, kind2, emptyList2, qualifier4, null, null, 384);
                f0.a.c.p.b.a(scope4, definition, false, 2);
                a0.e.b.e.a.g1(definition);
                ArgumentViewModelFactory argumentViewModelFactory = ArgumentViewModelFactory.instance;
                f0.a.c.p.b scope5 = module.a;
                f0.a.c.h.d_2 qualifier5 = module.a(false, false);
                f0.a.c.h.a definition2 = new f0.a.c.h.a(scope5, n.a(NotificationDetailsViewModel.class), null, argumentViewModelFactory, kind2, emptyList2, qualifier5, null, null, 384);
                f0.a.c.p.b.a(scope5, definition2, false, 2);
                a0.e.b.e.a.g1(definition2);
                return c0.n.a;
            }
            i.e("$receiver");
            throw null;
        } else {
            throw null;
        }
    }
}
