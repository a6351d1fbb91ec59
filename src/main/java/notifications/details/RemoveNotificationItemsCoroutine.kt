/*
 * Deletes the given notification items through the view model's repository, on the caller's
 * dispatcher.
 */
@file:JvmName("RemoveNotificationItemsCoroutine")
package notifications.details

import app.notification.entity.NotificationItemEntity

suspend fun NotificationDetailsViewModel.removeNotificationItemList(items: List<NotificationItemEntity>) {
    repository.deleteNotificationItems(items)
}
