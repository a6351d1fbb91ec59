package app.data.repository

import androidx.lifecycle.LiveData
import app.notification.entity.NotificationItemEntity
import app.notification.entity.TrustedAppEntity
import kotlinx.coroutines.flow.Flow

/**
 * The repository as Kotlin sees it: the methods of [NotificationDao] (which extends this) that take a
 * continuation are suspend functions.
 */
interface Repository {

    fun getAllNotificationItems(): List<NotificationItemEntity>

    suspend fun getNotificationItemsFlow(): Flow<List<NotificationItemEntity>>

    suspend fun insertNotificationItems(list: List<NotificationItemEntity>)

    suspend fun deleteNotificationItems(list: List<NotificationItemEntity>)

    suspend fun getTrustedApps(): List<TrustedAppEntity>

    suspend fun insertTrustedApps(list: List<TrustedAppEntity>)

    suspend fun insertTrustedApp(appEntity: TrustedAppEntity)

    fun observeNotificationItems(packageName: String): LiveData<List<NotificationItemEntity>>
}
