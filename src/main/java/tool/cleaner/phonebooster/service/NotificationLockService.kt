/*
 * Listens for status-bar notifications and, while clearing is enabled in settings, cancels each
 * clearable notification from other apps and stores its title, text, post time and package through
 * the repository. Notifications already showing are handled in onListenerConnected and new ones in
 * onNotificationPosted; both pass through buildEntity, which filters and cancels in one step, then
 * insert the results from a main-dispatcher coroutine scope. The companion flag listenerConnected
 * is state that buildEntity checks, so it must be set before any entity can be built. A summary
 * notification made by buildNotification shows a count and up to five app icons, and a local
 * broadcast with command "cancel" removes it.
 */
package tool.cleaner.phonebooster.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.drawableToBitmap
import app.util.getNotificationManager
import app.util.isNotificationAccessGranted
import app.notification.entity.NotificationItemEntity
import app.data.repository.AppSettings
import app.data.repository.NotificationDao
import app.cleaner.core.task.loadNotifications
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber
import tool.cleaner.phonebooster.R
import tool.cleaner.phonebooster.ui.blank.BlankActivity

class NotificationLockService : NotificationListenerService() {

    companion object {
        val instance: NotificationLockService? = null
        val TAG: String = NotificationLockService::class.java.simpleName

        const val NOTIFICATION_ID = 1

        /**
         * Set true in onListenerConnected and false in onListenerDisconnected and onDestroy;
         * buildEntity returns null while it is false.
         */
        var listenerConnected = false

        @JvmField
        var serviceActive = false



    }

    private val repository by inject<NotificationDao>()

    private val settings by inject<AppSettings>()

    /**
     * Parent of scope, so cancelling it in onDestroy also cancels pending inserts and the
     * loadNotifications launch.
     */
    private val job = Job()

    private val scope = CoroutineScope(Dispatchers.Main + job)

    private fun getNotificationManager(context: Context) = context.getNotificationManager()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        super.onStartCommand(intent, flags, startId)
        // Reposts the summary with an empty list, so the count reads 0 and the icon slots are set
        // transparent.
        updateNotification(mutableListOf())

        return START_NOT_STICKY
    }

    override fun onNotificationPosted(statusBarNotification: StatusBarNotification) {
        // Only collect notifications while clearing is enabled.
        val ignoredPackages = settings.getIgnoreClearNotificationApps()
        try{
            if (settings.isClearNotifEnabled) {
                val entity = buildEntity(statusBarNotification, ignoredPackages)
                if (entity != null) {
                    // Each posted notification gets its own coroutine and a one-element insert.
                    scope.launch {
                        val entityList = arrayListOf(entity)
                        repository.insertNotificationItems(entityList)
                    }
                }
            }
        }catch (ex:Exception){
            // Any other failure is logged and the notification is not stored.
            Timber.d(ex.localizedMessage)
        }
    }

    override fun onNotificationRemoved(statusBarNotification: StatusBarNotification) {
        // Nothing to do when a notification is removed.
    }

    override fun onListenerConnected() {
        listenerConnected = true
        val list = arrayListOf<NotificationItemEntity>()
        val ignoredPackages = settings.getIgnoreClearNotificationApps()

        if(listenerConnected) {
            if (settings.isClearNotifEnabled) {
                if (isNotificationAccessGranted(this)) {
                    try {
                        // Each notification is cancelled as its entity is built, but all entities
                        // are inserted together in one batch afterwards; an empty batch is still
                        // inserted.
                        for (statusBarNotification in activeNotifications) {
                            val entity = buildEntity(statusBarNotification, ignoredPackages)
                            if (entity != null) {
                                list.add(entity)
                            }
                        }
                        scope.launch {
                            repository.insertNotificationItems(list)
                        }
                    }catch (ex:Exception){
                        Timber.d(ex.localizedMessage)
                    }
                }
            }
        }
    }

    /**
     * Has a side effect: a notification that passes the filter is cancelled here, while a filtered
     * one returns null and stays in the shade.
     */
    private fun buildEntity(statusBarNotification: StatusBarNotification, ignoredPackages: Set<String?>) : NotificationItemEntity? {
        val packageName = statusBarNotification.packageName
        // Ignore if it's not clearable, or if package is ignored, or if package is this app, or if listener is not connected
        if (statusBarNotification.isClearable && !(packageName.isNullOrEmpty()) && !ignoredPackages.contains(packageName) && packageName != this.packageName && listenerConnected) {
            val time = statusBarNotification.postTime
            // A missing title or text is stored as an empty string rather than null.
            val title = statusBarNotification.notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
            val body = statusBarNotification.notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""

            val entity = NotificationItemEntity(title, body, time, packageName, 0, true)

            // We have a notification. Now is the time to clear it.
            try {
                // From LOLLIPOP on, the notification is cancelled by its key; older versions use
                // package, tag and id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                    cancelNotification(statusBarNotification.key)
                } else {
                    cancelNotification(statusBarNotification.packageName, statusBarNotification.tag, statusBarNotification.id)
                }
            } catch (e: SecurityException) {
                Timber.d(e.localizedMessage)
            }

            return entity
        }

        return null
    }

    override fun onListenerDisconnected() {
        listenerConnected = false
        // requestRebind needs API 24; on older versions the listener stays disconnected until the
        // system binds it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Notifications listener service disconnected -- attempting rebind.
            NotificationListenerService.requestRebind(ComponentName(this, NotificationLockService::class.java))
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Posting the summary at creation means startForeground runs as soon as the service starts
        // on O and above.
        updateNotification(mutableListOf())
        val intentFilter = IntentFilter()
        // Senders must use this exact action and LocalBroadcastManager; system-wide broadcasts do
        // not reach this receiver.
        intentFilter.addAction("tool.cleaner.phonebooster.NOTIFICATION_LISTENER_SERVICE")
        val lbm = LocalBroadcastManager.getInstance(this)
        lbm.registerReceiver(commandReceiver, intentFilter)

        scope.launch {
            loadNotifications(this@NotificationLockService)
        }
    }

    override fun onDestroy() {
        listenerConnected = false
        serviceActive = false

        // Cancelling the job first stops coroutines from writing after the service is gone.
        job.cancel()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(commandReceiver)
        stopForeground(true)
        super.onDestroy()
    }

    private val commandReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only "cancel" is handled; a missing or other command is ignored.
            when (intent.getStringExtra("command")) {
                "cancel" -> {
                    stopForeground(true)
                    getNotificationManager(this@NotificationLockService)?.cancel(NOTIFICATION_ID)
                }
            }
        }
    }

    fun buildNotification(
        context: Context,
        packageManager: PackageManager,
        list: List<NotificationItemEntity>)
    : Notification {
        val intent = BlankActivity.createIntent(context, 2)
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val clearNotifTitle = context.getString(R.string.notif_clear)
        val contentIntent =
            PendingIntent.getActivities(context, 2, arrayOf(intent), PendingIntent.FLAG_UPDATE_CURRENT)

        val remoteViewCollapsed = RemoteViews(context.packageName, R.layout.notification_lock_notif)
        remoteViewCollapsed.setTextViewText(R.id.tvCount, list.size.toString())

        // Collects distinct packages in list order, skipping repeats; for packages A, A, B, C, D,
        // E, F it yields A, B, C, D, E and stops at five, so the index into imageViewIds never
        // exceeds 4.
        var firstFiveUniqueApps = arrayListOf<String>()

        for(notificationItem in list){
            if(!firstFiveUniqueApps.contains(notificationItem.packageName)){
                firstFiveUniqueApps.add(notificationItem.packageName)
            }else {
                continue
            }
            if(firstFiveUniqueApps.size == 5){
                break;
            }
        }
        val imageViewIds = listOf(R.id.ivIcon1,R.id.ivIcon2,R.id.ivIcon3,R.id.ivIcon4,R.id.ivIcon5)
        // With no packages all five slots are cleared; with one to four, the unused slots are not
        // set here.
        if(firstFiveUniqueApps.isEmpty()){
            for(id in imageViewIds){
                remoteViewCollapsed.setImageViewResource(id,R.drawable.transparent)
            }
        }else{
            for(position in firstFiveUniqueApps.indices){
                val viewId = imageViewIds[position]
                val pkgName = firstFiveUniqueApps[position]
                try {
                    val icon = packageManager.getApplicationIcon(pkgName)
                    remoteViewCollapsed.setImageViewBitmap(viewId,
                        icon.drawableToBitmap())
                }catch (ex:Exception) {
                    // A package that cannot be resolved, for example because it was uninstalled,
                    // gets a transparent slot instead of failing the build.
                    remoteViewCollapsed.setImageViewResource(viewId,R.drawable.transparent)
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one passed to the builder below; the channel is
            // created on every build.
            val notifChannel = NotificationChannel("Clear Notification", clearNotifTitle, NotificationManager.IMPORTANCE_DEFAULT)
            val mng = getNotificationManager(this)
            mng?.createNotificationChannel(notifChannel)
        }

        val notificationBuilder = NotificationCompat.Builder(context, "Clear Notification")
            .setSmallIcon(R.drawable.statusbar_notif)
            .setContent(remoteViewCollapsed)
            .setContentIntent(contentIntent)
            .setAutoCancel(false)
            .setOngoing(true)

        val notification = notificationBuilder.build()

        return notification
    }




    fun updateNotification(list: List<NotificationItemEntity>) {
        val notification : Notification
        // On O and above the summary goes through startForeground; below O it is only posted with
        // notify and the service does not enter the foreground here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = buildNotification(this,packageManager,list)
            startForeground(NOTIFICATION_ID, notification)
        } else {
            val mng = getNotificationManager(this)
            // If no notification manager is available below O, nothing is posted.
            if (mng != null) {
                notification = buildNotification(this,packageManager,list)
                mng.notify(NOTIFICATION_ID, notification)
            }

        }


    }
}
