/*
 * Groups stored notification items by package and publishes one NotificationApp per package
 * through appsLiveData, sorted by item count. syncApps reads every item from the NotificationDao
 * on the thread that calls it. It then switches to the Default dispatcher, rebuilds appsByPackage
 * from scratch and posts the sorted list. The fragment observes appsLiveData to fill its adapter.
 */
package app.notifications.clear;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.AppViewModel;
import app.data.repository.NotificationDao;
import app.notification.entity.NotificationItemEntity;
import app.phone.tools.ui.notifications.NotificationApp;

public final class ClearNotificationViewModel extends AppViewModel implements AppsSync {
    /**
     * Filled with postValue because the list is built off the main thread. If several posts happen
     * before the main thread runs, observers see only the last one.
     */
    public final MutableLiveData<List<NotificationApp>> appsLiveData = new MutableLiveData<>();

    /**
     * Maps each package name to its distinct items, with packages kept in first-seen order;
     * cleared and rebuilt on every sync.
     */
    public final Map<String, List<NotificationItemEntity>> appsByPackage = new LinkedHashMap<>();
    public final NotificationDao repository;

    /**
     * A null repository throws NullPointerException, so repository is never null afterwards.
     */
    public ClearNotificationViewModel(NotificationDao dataRepository) {
        if (dataRepository != null) {
            this.repository = dataRepository;
        } else {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("dataRepository");
            throw null;
        }
    }

    @Override
    public final Object syncApps(Continuation<? super Unit> continuation) {
        // This read happens before the dispatcher switch, on whatever thread runs syncApps.
        final List<NotificationItemEntity> all = this.repository.getAllNotificationItems();

        @DebugMetadata(c = "tool.cleaner.phonebooster.ui.notifications.ClearNotificationViewModel$syncApps$2", f = "ClearNotificationViewModel.kt", l = {}, m = "invokeSuspend")
        final class SyncAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public CoroutineScope scope;

            SyncAppsCoroutine(final Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation<Unit> create(final Object o, final Continuation<?> completion) {
                if (completion == null) {
                    kotlin.jvm.internal.Intrinsics.throwJavaNpe("completion");

                    throw null;
                }
                // Each start makes a new instance bound to the given completion and stores the
                // scope argument on it.
                final SyncAppsCoroutine syncAppsCoroutine = new SyncAppsCoroutine(completion);
                syncAppsCoroutine.scope = (CoroutineScope) o;
                return (Continuation<Unit>) (Continuation) syncAppsCoroutine;

            }

            @Override
            public final Object invoke(final Object o, final Object completion) {
                final SyncAppsCoroutine syncAppsCoroutine = (SyncAppsCoroutine) (Object) this.create(o, (Continuation<?>) completion);
                return syncAppsCoroutine.invokeSuspend(Unit.INSTANCE);

            }

            @Override
            public final Object invokeSuspend(final Object result) {
                ResultKt.throwOnFailure(result);
                // Clearing first means packages with no remaining items drop out of the result.
                ClearNotificationViewModel.this.appsByPackage.clear();
                final ArrayList<NotificationApp> apps = new ArrayList<NotificationApp>();
                for (final NotificationItemEntity notificationItemEntity : all) {
                    final String packageName = notificationItemEntity.packageName;
                    // Repeated items under one package are skipped using contains, which relies on
                    // NotificationItemEntity equality. For example, items A, B, A for package p
                    // give p a list of 2.
                    if (!ClearNotificationViewModel.this.appsByPackage.containsKey(packageName)) {
                        ClearNotificationViewModel.this.appsByPackage.put(packageName, new ArrayList<NotificationItemEntity>());
                    }
                    final List<NotificationItemEntity> list = ClearNotificationViewModel.this.appsByPackage.get(packageName);
                    if (list != null && !list.contains(notificationItemEntity)) {

                        list.add(notificationItemEntity);
                    }
                }
                for (final Map.Entry<String, List<NotificationItemEntity>> entry : ClearNotificationViewModel.this.appsByPackage.entrySet()) {
                    // The row's count is the number of distinct items stored for that package.
                    apps.add(new NotificationApp(entry.getKey(), entry.getValue().size(), false, 4));
                }
                // CountComparator sorts largest count first; for example, counts 2, 7, 4 are
                // posted as 7, 4, 2.
                ClearNotificationViewModel.this.appsLiveData.postValue(CollectionsKt.sortedWith(apps, new CountComparator<NotificationApp>()));
                return Unit.INSTANCE;
            }
        }
        final Object result = BuildersKt.withContext(Dispatchers.getDefault(), new SyncAppsCoroutine(null), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
