/*
 * Data-access contract for captured notification items and trusted apps. Methods that take a
 * Continuation and return Object are the Java form of Kotlin suspend functions: callers resume
 * through the continuation, or get the result directly when the call does not suspend.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;

import app.notification.entity.NotificationItemEntity;
import app.notification.entity.TrustedAppEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface NotificationDao extends Repository {

    /**
     * Returns the list directly rather than through a continuation or LiveData.
     */
    List<NotificationItemEntity> getAllNotificationItems();

    Object getNotificationItemsFlow(
            Continuation<? super Flow<? extends List<NotificationItemEntity>>> continuation);

    Object insertNotificationItems(List<NotificationItemEntity> list, Continuation<? super Unit> continuation);

    Object deleteNotificationItems(List<NotificationItemEntity> list, Continuation<? super Unit> continuation);

    Object getTrustedApps(Continuation<? super List<TrustedAppEntity>> continuation);

    Object insertTrustedApps(List<TrustedAppEntity> list, Continuation<? super Unit> continuation);

    Object insertTrustedApp(TrustedAppEntity appEntity, Continuation<? super Unit> continuation);

    LiveData<List<NotificationItemEntity>> observeNotificationItems(String packageName);
}
