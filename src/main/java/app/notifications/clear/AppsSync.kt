package app.notifications.clear

/** Lets Kotlin callers call the Java ClearNotificationViewModel.syncApps as a suspend function. */
interface AppsSync {
    suspend fun syncApps()
}
