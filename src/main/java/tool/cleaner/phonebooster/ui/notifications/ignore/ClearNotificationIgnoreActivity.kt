/*
 * Lets the user pick apps whose notifications are skipped when clearing. onCreate loads the
 * ignored package set from AppSettings and starts searchApp, which reports back through
 * onScanComplete. That callback marks the ignored apps as checked, sorts them first and refills
 * the list the adapter holds. Each toggle from the adapter comes in through onBlockToggled, which
 * updates the set and saves it at once, and a back press saves it again.
 */
package tool.cleaner.phonebooster.ui.notifications.ignore

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.App
import app.data.repository.AppSettings
import app.BaseActivity
import notifications.switches.IgnoredAppsAdapter
import app.util.ScanListener
import app.util.searchApp
import kotlinx.android.synthetic.main.activity_clear_notification_ignore.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import tool.cleaner.phonebooster.R

class ClearNotificationIgnoreActivity : BaseActivity(), ScanListener, IgnoredAppsAdapter.AdapterCallback {

    private val settings: AppSettings by inject()

    /**
     * The adapter keeps this same list, so later updates clear and refill it in place instead of
     * replacing it.
     */
    private val apps = ArrayList<App>()
    private var ignoredPackages: MutableSet<String> = mutableSetOf<String>()
    private lateinit var adapter: IgnoredAppsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clear_notification_ignore)

        adapter = IgnoredAppsAdapter(apps, this)
        recyclerView.layoutManager = LinearLayoutManager(this@ClearNotificationIgnoreActivity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter

        ivBack.setOnClickListener { finish() }
        // The set must be loaded before the scan starts, because onScanComplete reads it to check
        // items.
        ignoredPackages = settings.getIgnoreClearNotificationApps()

        lifecycleScope.launch(Dispatchers.Main) {
            searchApp(this@ClearNotificationIgnoreActivity, packageManager, true)
        }
    }

    override fun onScanComplete(arrayList: ArrayList<App>) {
        arrayList.forEach {
            // Items are only ever set to checked here, never cleared.
            if (ignoredPackages.contains(it.applicationInfo.packageName)) it.isChecked = true
        }
        if (arrayList.size > 1) {
            // Java's list sort is stable, so apps within the checked group and within the
            // unchecked group keep their scan order.
            arrayList.sortWith(SelectedFirstComparator())
        }
        this.apps.clear()
        this.apps.addAll(arrayList)
        adapter.notifyDataSetChanged()
        pbLoading.visibility = View.GONE
    }

    override fun onBlockToggled(app: App) {
        val packageName = app.applicationInfo.packageName
        // Adding a package already in the set changes nothing, and removing one that is absent
        // does nothing.
        if (app.isChecked) ignoredPackages.add(packageName)
        else ignoredPackages.remove(packageName)
        settings.setIgnoreClearNotificationApps(ignoredPackages)
    }

    private class SelectedFirstComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            // Inverting the flags puts checked apps first: if a is checked and b is not,
            // false.compareTo(true) gives -1, so a sorts ahead.
            return (!(a as App).isChecked).compareTo(!(b as App).isChecked)
        }
    }

    override fun onBackPressed() {
        settings.setIgnoreClearNotificationApps(ignoredPackages)
        super.onBackPressed()
    }

    companion object {
        val TAG: String = ClearNotificationIgnoreActivity::class.java.simpleName
        @JvmField val initialValue: Int = 0
    }
}
