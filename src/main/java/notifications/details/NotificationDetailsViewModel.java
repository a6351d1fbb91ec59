/*
 * Exposes the stored notifications of one package as LiveData, requested once from the
 * NotificationDao when the view model is built.
 */
package notifications.details;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import app.AppViewModel;
import app.data.repository.NotificationDao;
import app.notification.entity.NotificationItemEntity;

import java.util.List;

public final class NotificationDetailsViewModel extends AppViewModel {
    public final LiveData<List<NotificationItemEntity>> notifications;
    public final String packageName;
    public final NotificationDao repository;

    public NotificationDetailsViewModel(String pkgName, NotificationDao notificationDao) {
        // Both arguments are required, and a null one throws a NullPointerException. The message
        // for a null DAO names it dataRepository.
        if (pkgName == null) {
            Intrinsics.throwJavaNpe("pkgName");
            throw null;
        } else if (notificationDao != null) {
            this.packageName = pkgName;
            this.repository = notificationDao;
            // The LiveData is bound to this fixed package name at construction, so a different
            // package needs a new view model.
            this.notifications = notificationDao.observeNotificationItems(pkgName);
        } else {
            Intrinsics.throwJavaNpe("dataRepository");
            throw null;
        }
    }
}
