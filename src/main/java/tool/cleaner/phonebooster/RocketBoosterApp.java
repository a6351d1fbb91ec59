package tool.cleaner.phonebooster;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;

import app.data.repository.Priority;
import app.di.AppModules;

import tool.cleaner.phonebooster.data.ads.AppOpenManager;
import tool.cleaner.phonebooster.data.db.AppDatabase;

/**
 * The application: starts Koin and holds the app-wide events and feature states.
 */
public class RocketBoosterApp extends Application {

    /** Priority events for the main screen; events and priorityData are one object. */
    public static final MutableLiveData<Priority> priorityData = new MutableLiveData<>();
    public static final LiveData<Priority> events = priorityData;

    /** Whether a feature is needed: one object per feature, read as state, needed and badge state. */
    public static final MutableLiveData<Boolean> boostNeeded = new MutableLiveData<>();
    public static final LiveData<Boolean> boostState = boostNeeded;
    public static final LiveData<Boolean> boostBadgeState = boostNeeded;

    public static final MutableLiveData<Boolean> cleanNeeded = new MutableLiveData<>();
    public static final LiveData<Boolean> cleanState = cleanNeeded;
    public static final LiveData<Boolean> cleanBadgeState = cleanNeeded;

    public static final MutableLiveData<Boolean> cpuNeeded = new MutableLiveData<>();
    public static final LiveData<Boolean> cpuState = cpuNeeded;
    public static final LiveData<Boolean> cpuBadgeState = cpuNeeded;

    /** Messages shown as toasts by the main service. */
    public static final MutableLiveData<String> toastMessage = new MutableLiveData<>();

    @Override
    public void onCreate() {
        super.onCreate();
        KoinApplication koinApplication = KoinExtKt.androidContext(KoinApplication.init(), this);
        koinApplication.modules(AppModules.repositoryModule, AppModules.viewModelModule, AppModules.emptyModule);
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, koinApplication);
        registerActivityLifecycleCallbacks(new AppOpenManager());
    }

    /** Ends what onCreate started, so the app can start again in the same process (as its test host does). */
    @Override
    public void onTerminate() {
        GlobalContextExtKt.stopKoin();
        AppDatabase database = AppDatabase.instance;
        if (database != null) {
            database.close();
            AppDatabase.instance = null;
        }
        super.onTerminate();
    }
}
