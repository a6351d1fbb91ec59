package app.cleaner.core.task

import app.data.repository.NotificationDao
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.get
import tool.cleaner.phonebooster.service.NotificationLockService

/** Follows the stored notification items and shows them (count, first app icons) in the service's notification. */
suspend fun loadNotifications(service: NotificationLockService) {
    service.get<NotificationDao>().getNotificationItemsFlow().collect { service.updateNotification(it) }
}
