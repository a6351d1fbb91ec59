package app.notifications.data;

import androidx.lifecycle.LiveData;

import app.notification.entity.NotificationItemEntity;
import app.notification.entity.TrustedAppEntity;

import c0.n;
import c0.q.d_2;

import java.util.List;

/**
 * Data access for stored notifications and trusted apps.
 */
public interface NotificationDao {

    public abstract LiveData<List<NotificationItemEntity>> getNotificationsByPackage(
            String packageName
    );

    public abstract List<NotificationItemEntity> getAllNotifications();

    public abstract v.a.g2.a<List<NotificationItemEntity>> observeAllNotifications();

    public abstract Object insertNotifications(
            List<NotificationItemEntity> notificationItemEntities, d_2<? super n> _continuation
    );

    public abstract Object insertTrustedApp(
            TrustedAppEntity trustedAppEntity,
            d_2<? super n> _continuation
    );

    public abstract Object insertTrustedApps(
            List<TrustedAppEntity> trustedAppEntity,
            d_2<? super n> _continuation
    );

    public abstract Object deleteNotifications(
            List<NotificationItemEntity> notificationItemEntity,
            d_2<? super n> _continuation
    );

    public abstract Object getTrustedApps(d_2<? super List<TrustedAppEntity>> _continuation);
}
