/*
 * Implements the app-level NotificationDao interface by forwarding each call to the injected
 * data-layer NotificationDao. This gives callers one storage surface for notification items and
 * trusted apps. Suspending methods return only after the DAO call returns. The observation methods
 * hand back the DAO's LiveData and Flow unchanged.
 */
package app.data.repository

import androidx.lifecycle.LiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import tool.cleaner.phonebooster.data.notification.NotificationDao
import app.notification.entity.NotificationItemEntity
import app.notification.entity.TrustedAppEntity

/**
 * Two types share the NotificationDao name. The constructor takes the imported data-layer one,
 * while the supertype is written with its full app.data.repository name.
 */
class DefaultRepository(
    private val dataDao: NotificationDao
) : app.data.repository.NotificationDao{
    private val scope= CoroutineScope(Dispatchers.IO)
    override fun observeNotificationItems(packageName: String): LiveData<List<NotificationItemEntity>> {
        return dataDao.getNotificationsByPackage(packageName)
    }

    override suspend fun insertTrustedApps(trustedAppEntityList: List<TrustedAppEntity>) {
        dataDao.insertTrustedApps(trustedAppEntityList)
    }

    override suspend fun insertTrustedApp(trustedApp: TrustedAppEntity) {
        dataDao.insertTrustedApp(trustedApp)
    }

    override suspend fun getTrustedApps(): List<TrustedAppEntity> {
        return dataDao.getTrustedApps()
    }

    /**
     * Unlike the other reads, this one is not a suspend function, so the DAO call runs on
     * whichever thread calls it.
     */
    override fun getAllNotificationItems(): List<NotificationItemEntity> {
        return dataDao.getAllNotifications()
    }

    override suspend fun deleteNotificationItems(items: List<NotificationItemEntity>) {
        // waits for the write: callers re-read the list right after
        dataDao.deleteNotifications(items)
    }

    /**
     * The Flow is returned as is. Its collection happens wherever the caller collects it, not
     * inside this suspend call.
     */
    override suspend fun getNotificationItemsFlow(): Flow<List<NotificationItemEntity>> {
        return dataDao.observeAllNotifications()
    }

    /**
     * Duplicate or conflicting items are handled however the DAO's insert handles them; nothing is
     * filtered here.
     */
    override suspend fun insertNotificationItems(items: List<NotificationItemEntity>) {
        dataDao.insertNotifications(items)

    }

    companion object {
        private val TAG = DefaultRepository::class.java.simpleName
    }
}
