/*
 * Builds a list of user-installed apps that have launcher entries and sorts it by label. It then
 * publishes the list into the hosting activity's list and adapter on the main thread. Finally it
 * swaps the loading view for the content and the clean button.
 */
package app.apps.search

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.App
import tool.cleaner.phonebooster.R
import tool.cleaner.phonebooster.ui.apps.AppActivity

internal class AppSearchTask(
    private val activity: AppActivity
) {

    suspend fun searchApp() {
        val apps = ArrayList<App>()
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val packageManager = activity.packageManager
        // GET_RESOLVED_FILTER fills in each match's IntentFilter, so info.filter below can be
        // checked for the home category.
        val activities = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
        for (info in activities) {
            val applicationInfo = info.activityInfo.applicationInfo
            // An app may expose several launcher activities, and the none check keeps only the
            // first one per package; the activity's own package is left out.
            if (applicationInfo != null && applicationInfo.packageName != activity.packageName &&
                apps.none { it.applicationInfo.packageName == applicationInfo.packageName }) {
                // Apps flagged as system are skipped.
                if (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                    val filter = info.filter
                    // A null filter counts as not home, while entries that also claim
                    // CATEGORY_HOME are excluded.
                    if (filter == null || filter.hasCategory(Intent.CATEGORY_HOME).not()) {
                        val name = applicationInfo.loadLabel(packageManager).toString()
                        apps.add(App(name, applicationInfo, true))
                    }
                }
            }
        }
        apps.sortWith(AppNameComparator)
        // The shared list is cleared, refilled and the adapter notified together in one
        // main-thread block.
        withContext(Dispatchers.Main) {
            activity.appList.clear()
            activity.appList.addAll(apps)
            activity.adapter.notifyDataSetChanged()
            activity.findViewById<FrameLayout>(R.id.flLoading).visibility = View.GONE
            activity.findViewById<Button>(R.id.btnClean).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
        }
    }

    private object AppNameComparator : Comparator<App> {

        /**
         * String.compareTo is case-sensitive, so "Zoom" sorts before "apple" because uppercase
         * letters have lower char codes.
         */
        override fun compare(a: App, b: App): Int =
            a.name.compareTo(b.name)
    }
}
