package app.di;

import app.notifications.data.NotificationDao;
import app.data.repository.AppSettings;
import app.notifications.clear.ClearNotificationViewModel;
import notifications.details.NotificationDetailsViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

import java.util.List;

public final class ModuleSetup extends Lambda implements Function1 {
    public static final ModuleSetup emptySetup = new ModuleSetup(0);
    public static final ModuleSetup repositorySetup = new ModuleSetup(1);
    public static final ModuleSetup viewModelSetup = new ModuleSetup(2);
    public final int index;

    public ModuleSetup(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public final Object invoke(Object moduleObject) {
        int setupIndex = this.index;
        if (setupIndex == 0) {
            Module module = (Module) moduleObject;
            if (module != null) {
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.throwJavaNpe("$receiver");
            throw null;
        } else if (setupIndex == 1) {
            Module module = (Module) moduleObject;
            if (module != null) {
                Kind kind = Kind.Single;
                RepositoryFactory repositoryFactory = RepositoryFactory.instance;
                Qualifier scope = module.getRootScope();
                Options qualifier = module.makeOptions(false, false);
                List emptyList = CollectionsKt.emptyList();
                ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition(scope, Reflection.getOrCreateKotlinClass(AppSettings.class), null, repositoryFactory, kind, emptyList, qualifier, new Properties()));
                DatabaseFactory databaseFactory = DatabaseFactory.instance;
                Qualifier scope2 = module.getRootScope();
                Options qualifier2 = module.makeOptions(false, false);
                ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition(scope2, Reflection.getOrCreateKotlinClass(NotificationDao.class), null, databaseFactory, kind, emptyList, qualifier2, new Properties()));
                ScanRepositoryFactory scanRepositoryFactory = ScanRepositoryFactory.instance;
                Qualifier scope3 = module.getRootScope();
                Options qualifier3 = module.makeOptions(false, false);
                ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition(scope3, Reflection.getOrCreateKotlinClass(app.data.repository.NotificationDao.class), null, scanRepositoryFactory, kind, emptyList, qualifier3, new Properties()));
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.throwJavaNpe("$receiver");
            throw null;
        } else if (setupIndex == 2) {
            Module module = (Module) moduleObject;
            if (module != null) {
                Kind kind2 = Kind.Factory;
                AnalysisFactory analysisFactory = AnalysisFactory.instance;
                Qualifier scope4 = module.getRootScope();
                Options qualifier4 = module.makeOptions(false, false);
                List emptyList2 = CollectionsKt.emptyList();
                BeanDefinition definition = new BeanDefinition(scope4, Reflection.getOrCreateKotlinClass(ClearNotificationViewModel.class), null, analysisFactory, kind2, emptyList2, qualifier4, new Properties());
                ModuleKt.addDefinition(module.getDefinitions(), definition);
                ModuleExtKt.setIsViewModel(definition);
                ArgumentViewModelFactory argumentViewModelFactory = ArgumentViewModelFactory.instance;
                Qualifier scope5 = module.getRootScope();
                Options qualifier5 = module.makeOptions(false, false);
                BeanDefinition definition2 = new BeanDefinition(scope5, Reflection.getOrCreateKotlinClass(NotificationDetailsViewModel.class), null, argumentViewModelFactory, kind2, emptyList2, qualifier5, new Properties());
                ModuleKt.addDefinition(module.getDefinitions(), definition2);
                ModuleExtKt.setIsViewModel(definition2);
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.throwJavaNpe("$receiver");
            throw null;
        } else {
            throw null;
        }
    }
}
