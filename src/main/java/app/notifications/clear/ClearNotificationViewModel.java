package app.notifications.clear;

import c0.n;
import c0.s.a.p;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import v.a.b0_2;
import v.a.p0;

import x.p.w_2;

import app.AppViewModel;
import app.data.repository.NotificationDao;
import app.notification.entity.NotificationItemEntity;

public final class ClearNotificationViewModel extends AppViewModel {
    public final w_2<List<NotificationApp>> appsLiveData = new w_2<>();

    public final Map<String, List<NotificationItemEntity>> appsByPackage = new LinkedHashMap<>();
    public final NotificationDao repository;

    public ClearNotificationViewModel(NotificationDao dataRepository) {
        if (dataRepository != null) {
            this.repository = dataRepository;
        } else {
            c0.s.b.i.e("dataRepository");
            throw null;
        }
    }

    public final Object syncApps(c0.q.d_2<? super n> dVar) {
        final List<NotificationItemEntity> all = this.repository.getAllNotificationItems();

        @c0.q.j.a.e(c = "tool.cleaner.phonebooster.ui.notifications.ClearNotificationViewModel$syncApps$2", f = "ClearNotificationViewModel.kt", l = {}, m = "invokeSuspend")
        final class SyncAppsCoroutine extends c0.q.j.a.h implements p {
            public b0_2 scope;

            SyncAppsCoroutine(final c0.q.d_2 dVar) {
                super(2, dVar);
            }

            @Override
            public final c0.q.d_2<n> l(final Object o, final c0.q.d_2<?> d) {
                if (d == null) {
                    c0.s.b.i.e("completion");

                    throw null;
                }
                final SyncAppsCoroutine syncAppsCoroutine = new SyncAppsCoroutine(d);
                syncAppsCoroutine.scope = (b0_2) o;
                return (c0.q.d_2<n>) (c0.q.d_2) syncAppsCoroutine;

            }

            @Override
            public final Object h(final Object o, final Object o2) {
                final SyncAppsCoroutine syncAppsCoroutine = (SyncAppsCoroutine) (Object) this.l(o, (c0.q.d_2<?>) o2);
                n a = n.a;
                return syncAppsCoroutine.n(a);

            }

            @Override
            public final Object n(final Object o) {
                a0.e.b.e.a.u1(o);
                final ArrayList<NotificationApp> apps = new ArrayList<NotificationApp>();
                for (final NotificationItemEntity notificationItemEntity : all) {
                    final String packageName = notificationItemEntity.packageName;
                    if (!ClearNotificationViewModel.this.appsByPackage.containsKey(packageName)) {
                        ClearNotificationViewModel.this.appsByPackage.put(packageName, new ArrayList<NotificationItemEntity>());
                    }
                    final List<NotificationItemEntity> list = ClearNotificationViewModel.this.appsByPackage.get(packageName);
                    if (list != null && !list.contains(notificationItemEntity)) {

                        list.add(notificationItemEntity);
                    }
                }
                for (final Map.Entry<String, List<NotificationItemEntity>> entry : ClearNotificationViewModel.this.appsByPackage.entrySet()) {
                    apps.add(new NotificationApp(entry.getKey(), entry.getValue().size(), false, 4));
                }
                ClearNotificationViewModel.this.appsLiveData.g(c0.p.e.o(apps, new CountComparator<NotificationApp>()));
                return n.a;
            }
        }
        final Object result = a0.e.b.e.a.B1(p0.a, new SyncAppsCoroutine(null), dVar);
        if (result == c0.q.i.a.COROUTINE_SUSPENDED) {
            return result;
        }
        return n.a;
    }
}
