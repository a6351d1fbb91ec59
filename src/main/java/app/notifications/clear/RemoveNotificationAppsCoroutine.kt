package app.notifications.clear

import app.notification.entity.NotificationItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClearNotificationViewModel.removeNotificationAppList(apps: List<NotificationApp>) {
    val items = mutableListOf<NotificationItemEntity>()
    for (app in apps) {
        val item = appsByPackage[app.name]
        if (item != null && item.isNotEmpty()) {
            items.addAll(item)
        }
    }
    withContext(Dispatchers.IO) {
        repository.insertNotificationItems(items)
        syncApps()
    }
}
