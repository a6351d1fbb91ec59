/*
 * Requesting apps just delegates to syncApps and returns its result.
 */
@file:JvmName("RequestAppsCoroutine")
package app.notifications.clear

suspend fun ClearNotificationViewModel.requestApps() = syncApps()
