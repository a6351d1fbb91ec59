/*
 * Collects the stored notification items for the given apps from appsByPackage, then deletes them
 * and resyncs the apps together on the IO dispatcher.
 */
@file:JvmName("RemoveNotificationAppsCoroutine")
package app.notifications.clear

import app.notification.entity.NotificationItemEntity
import app.phone.tools.ui.notifications.NotificationApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClearNotificationViewModel.removeNotificationAppList(apps: List<NotificationApp>) {
    val items = mutableListOf<NotificationItemEntity>()
    for (app in apps) {
        val item = appsByPackage[app.packageName]
        // Packages absent from the map, or mapped to empty lists, add nothing.
        if (item != null && item.isNotEmpty()) {
            items.addAll(item)
        }
    }
    withContext(Dispatchers.IO) {
        repository.deleteNotificationItems(items)
        syncApps()
    }
}
