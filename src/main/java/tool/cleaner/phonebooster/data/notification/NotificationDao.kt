package tool.cleaner.phonebooster.data.notification

import androidx.lifecycle.LiveData
import app.notification.entity.NotificationItemEntity
import app.notification.entity.TrustedAppEntity
import kotlinx.coroutines.flow.Flow

/**
 * The Room DAO as Kotlin sees it: app.notifications.data.NotificationDao extends this, so that its methods
 * taking a continuation are suspend functions.
 */
interface NotificationDao {

    fun getNotificationsByPackage(packageName: String): LiveData<List<NotificationItemEntity>>

    fun getAllNotifications(): List<NotificationItemEntity>

    fun observeAllNotifications(): Flow<List<NotificationItemEntity>>

    suspend fun insertNotifications(notificationItemEntities: List<NotificationItemEntity>)

    suspend fun insertTrustedApp(trustedAppEntity: TrustedAppEntity)

    suspend fun insertTrustedApps(trustedAppEntities: List<TrustedAppEntity>)

    suspend fun deleteNotifications(notificationItemEntities: List<NotificationItemEntity>)

    suspend fun getTrustedApps(): List<TrustedAppEntity>
}
