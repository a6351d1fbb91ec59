/*
 * Fills Koin modules with the app's definitions, and the index picks the body: 0 adds nothing, 1
 * adds the data-layer singletons and 2 adds the view models. AppModules passes each of the three
 * shared instances to module(), and Koin runs that body on the new Module while building it. Every
 * definition sits in the module's root scope, with no qualifier, no secondary types and default
 * options, and is built by one of the factory classes in this package.
 */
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
    /**
     * Selects the branch that invoke takes; only 0, 1 and 2 are handled.
     */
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
                // A single definition is built on its first request and reused after that, so the
                // settings, the DAO and the repository each exist once per Koin container.
                Kind kind = Kind.Single;
                RepositoryFactory repositoryFactory = RepositoryFactory.instance;
                Qualifier settingsScope = module.getRootScope();
                Options settingsOptions = module.makeOptions(false, false);
                List emptyList = CollectionsKt.emptyList();
                // AppSettings is built by RepositoryFactory from the Android context.
                ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition(settingsScope, Reflection.getOrCreateKotlinClass(AppSettings.class), null, repositoryFactory, kind, emptyList, settingsOptions, new Properties()));
                DatabaseFactory databaseFactory = DatabaseFactory.instance;
                Qualifier daoScope = module.getRootScope();
                Options daoOptions = module.makeOptions(false, false);
                // Two different NotificationDao types are registered. This one, from
                // app.notifications.data, is the Room DAO that DatabaseFactory returns.
                ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition(daoScope, Reflection.getOrCreateKotlinClass(NotificationDao.class), null, databaseFactory, kind, emptyList, daoOptions, new Properties()));
                ScanRepositoryFactory scanRepositoryFactory = ScanRepositoryFactory.instance;
                Qualifier repositoryScope = module.getRootScope();
                Options repositoryOptions = module.makeOptions(false, false);
                // The app.data.repository.NotificationDao type is served by ScanRepositoryFactory,
                // which resolves the Room DAO registered just above; the view-model factories ask
                // for this type.
                ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition(repositoryScope, Reflection.getOrCreateKotlinClass(app.data.repository.NotificationDao.class), null, scanRepositoryFactory, kind, emptyList, repositoryOptions, new Properties()));
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.throwJavaNpe("$receiver");
            throw null;
        } else if (setupIndex == 2) {
            Module module = (Module) moduleObject;
            if (module != null) {
                // A factory definition creates a new instance on every resolution, and how long a
                // view model is kept is left to the Android ViewModel store.
                Kind kind = Kind.Factory;
                AnalysisFactory analysisFactory = AnalysisFactory.instance;
                Qualifier clearScope = module.getRootScope();
                Options clearOptions = module.makeOptions(false, false);
                List emptyList = CollectionsKt.emptyList();
                BeanDefinition clearDefinition = new BeanDefinition(clearScope, Reflection.getOrCreateKotlinClass(ClearNotificationViewModel.class), null, analysisFactory, kind, emptyList, clearOptions, new Properties());
                ModuleKt.addDefinition(module.getDefinitions(), clearDefinition);
                // Marks the definition as a ViewModel definition so that Koin's Android ViewModel
                // lookup accepts it.
                ModuleExtKt.setIsViewModel(clearDefinition);
                ArgumentViewModelFactory argumentViewModelFactory = ArgumentViewModelFactory.instance;
                Qualifier detailsScope = module.getRootScope();
                Options detailsOptions = module.makeOptions(false, false);
                // NotificationDetailsViewModel is built by ArgumentViewModelFactory, so callers
                // must pass the package name as a definition parameter.
                BeanDefinition detailsDefinition = new BeanDefinition(detailsScope, Reflection.getOrCreateKotlinClass(NotificationDetailsViewModel.class), null, argumentViewModelFactory, kind, emptyList, detailsOptions, new Properties());
                ModuleKt.addDefinition(module.getDefinitions(), detailsDefinition);
                ModuleExtKt.setIsViewModel(detailsDefinition);
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.throwJavaNpe("$receiver");
            throw null;
        } else {
            // Any other index ends in a NullPointerException.
            throw null;
        }
    }
}
