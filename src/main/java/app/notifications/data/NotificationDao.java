/*
 * Declares reads and writes over two tables: notification items and trusted app entries.
 * Notification items can be read by package or in full, as a LiveData, a Flow or a one-shot list.
 * Methods that take a Continuation are Kotlin suspend functions seen from Java, so each returns
 * either its result or a suspension marker.
 */
package app.notifications.data;

import androidx.lifecycle.LiveData;

import app.notification.entity.NotificationItemEntity;
import app.notification.entity.TrustedAppEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Data access for stored notifications and trusted apps.
 */
public interface NotificationDao extends tool.cleaner.phonebooster.data.notification.NotificationDao {

    public abstract LiveData<List<NotificationItemEntity>> getNotificationsByPackage(
            String packageName
    );

    /**
     * A blocking single read, unlike the observable variants, which keep delivering updated lists.
     */
    public abstract List<NotificationItemEntity> getAllNotifications();

    public abstract Flow<List<NotificationItemEntity>> observeAllNotifications();

    public abstract Object insertNotifications(
            List<NotificationItemEntity> notificationItemEntities, Continuation<? super Unit> _continuation
    );

    public abstract Object insertTrustedApp(
            TrustedAppEntity trustedAppEntity,
            Continuation<? super Unit> _continuation
    );

    public abstract Object insertTrustedApps(
            List<TrustedAppEntity> trustedAppEntities,
            Continuation<? super Unit> _continuation
    );

    /**
     * Rows are matched by id only; the other fields of each entity play no part in the deletion.
     */
    public abstract Object deleteNotifications(
            List<NotificationItemEntity> notificationItemEntities,
            Continuation<? super Unit> _continuation
    );

    public abstract Object getTrustedApps(Continuation<? super List<TrustedAppEntity>> _continuation);
}
