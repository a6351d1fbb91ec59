/*
 * Looks for each installed app's cache folder next to this app's external data folder and collects
 * the folders with a nonzero size into one cache group. The activity's addChildItem measures each
 * size. After each hit, the running total is pushed to the cache label and the overall total on
 * the main thread. At the end, the group is handed to the activity and checkAllSearchFinished is
 * called, the same handoff FileSearchTask makes.
 */
package app.clean

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.ChildItem
import app.model.GroupItem
import app.util.formatFileSize
import tool.cleaner.phonebooster.R
import tool.cleaner.phonebooster.ui.clean.CleanActivity
import java.io.File

internal class CacheSearchTask(
    private val activity: CleanActivity
) {

    suspend fun searchAppCache() {
        val group = GroupItem(
            activity.getString(R.string.clean_cache),
            0L,
            ArrayList(),
            false
        )

        // Get all installed applications for calculating their cached files
        val apps: List<ApplicationInfo?>? = activity.packageManager?.getInstalledApplications(PackageManager.GET_META_DATA)
        val cacheDir = activity.externalCacheDir
        if (cacheDir != null && apps != null) {
            // Directory that holds the data folders of all apps
            val appDataPath = cacheDir.parentFile?.parent
            for (app in apps) {
                if (app == null) continue
                // With an external cache dir of /storage/emulated/0/Android/data/<own
                // package>/cache, this gives /storage/emulated/0/Android/data/<package>/cache/.
                val cachePath = "$appDataPath/${app.packageName}/cache/"
                val cacheFile = File(cachePath)
                // Apps without such a folder get no item.
                if (cacheFile.exists()) {
                    val childItem = ChildItem(
                        app.loadLabel(activity.packageManager).toString(),
                        cachePath,
                        0L,
                        app,
                        0,
                        true
                    )

                    // Calculate cache file size and include it
                    // into related GroupItem
                    activity.addChildItem(cacheFile, childItem)
                    // Items measured at zero bytes are dropped, so empty cache folders do not
                    // enter the group or its total.
                    if (childItem.fileSize > 0) {
                        group.childItemList.add(childItem)
                        group.fileSize += childItem.fileSize
                        // The activity's totals and the label are changed only inside this
                        // main-thread block.
                        withContext(Dispatchers.Main) {
                            activity.cacheSize = group.fileSize
                            activity.findViewById<TextView>(R.id.tvCache).text = activity.cacheSize.formatFileSize(true)
                            activity.updateTotalSize()
                        }
                    }
                }
            }
        }

        // This also runs when the cache directory or the app list is null, so the activity still
        // receives an empty group and its completion check.
        withContext(Dispatchers.Main) {
            // Notify activity about found cache files
            activity.cacheGroup = group
            activity.checkAllSearchFinished()
        }
    }
}
