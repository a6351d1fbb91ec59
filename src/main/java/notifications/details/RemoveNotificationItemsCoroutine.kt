package notifications.details

import app.notification.entity.NotificationItemEntity

suspend fun ClearNotificationDetailsViewModel.removeNotificationItemList(items: List<NotificationItemEntity>) {
    repository.insertNotificationItems(items)
}
