/*
 * Scans storage for junk files, shows it grouped in an expandable list, and deletes the entries
 * the user leaves checked. Two background searches run one after the other from onCreate: one sums
 * each installed app's external cache folder, the other walks external storage for .apk and .log
 * files. As files are found, the running sizes go to the counters through updateJunkSize and
 * updateTotalSize on the main thread. Each search stores its group in a field and then calls
 * checkAllSearchFinished, which builds the list only once all three groups are set. Pressing Clean
 * deletes the checked paths in the background and opens FinishActivity.
 */
package tool.cleaner.phonebooster.ui.clean

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.model.ChildItem
import app.model.GroupItem
import app.BaseActivity
import app.clean.CleanExpandableAdapter
import app.util.RingAnimator
import app.util.formatFileSize
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import tool.cleaner.phonebooster.R
import tool.cleaner.phonebooster.ui.finish.FinishActivity

class CleanActivity : BaseActivity(), CleanExpandableAdapter.GroupClickListener {
    /**
     * Each group field stays null until its search has finished; checkAllSearchFinished uses these
     * nulls to know when both searches are done.
     */
    internal var logGroup: GroupItem? = null
    internal var cacheGroup: GroupItem? = null
    private var groups: ArrayList<GroupItem>? = null
    internal var apkGroup: GroupItem? = null
    /**
     * cacheSize is set once when the cache search ends, while apkSize and logSize are updated many
     * times through updateJunkSize; updateTotalSize adds all three.
     */
    internal var cacheSize: Long = 0
    private var apkSize: Long = 0
    private var logSize: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clean)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btnClean).setOnClickListener{
            // Белгіленген элементтердің жолдары мен жалпы көлемін жинаймыз
            val paths = ArrayList<String>()
            var cleanedSize = 0L
            // If the searches have not finished, groups is null, so nothing is deleted and the
            // result text stays empty. For example, checked children of 1024 and 2048 bytes give a
            // cleanedSize of 3072.
            groups?.let { list ->
                for (group in list) {
                    for (child in group.childItemList) {
                        if (child.isChecked) {
                            paths.add(child.filePath)
                            cleanedSize += child.fileSize
                        }
                    }
                }
                // Deletion runs on GlobalScope rather than lifecycleScope, so it is not cancelled
                // when finish() below closes this screen.
                GlobalScope.launch(Dispatchers.Default) {
                    paths.forEach { path -> deleteRecursively(File(path)) }
                }
            }
            val result = if (cleanedSize > 0) {
                "${cleanedSize.formatFileSize(true)} ${getString(R.string.finish_junk_cleared)}"
            } else {
                ""
            }
            val intent = Intent(this, FinishActivity::class.java).apply {
                putExtra("status", result)
                putExtra("type", 3)
            }
            startActivity(intent)
            finish()
        }
        // searchAppCache is called before searchFiles, and each waits for its own withContext, so
        // the app cache scan ends before the file walk starts.
        lifecycleScope.launch(Dispatchers.Main) {
            searchAppCache()
            searchFiles()
        }
        val ivRingSmall: ImageView = findViewById(R.id.ivRingSmall)
        val ivRingBig: ImageView = findViewById(R.id.ivRingBig)
        RingAnimator.startPulseAnimation(ivRingSmall, ivRingBig)
    }
    override fun onGroupClick(groupPosition: Int, isExpanded: Boolean) {
        if (isExpanded) {
            findViewById<ExpandableListView>(R.id.elv).collapseGroup(groupPosition)
        } else {
            findViewById<ExpandableListView>(R.id.elv).expandGroup(groupPosition)
        }
    }
    fun deleteRecursively(file: File?) {
        if (file == null) {
            return
        }
        // Children are removed first because File.delete does not remove a directory that still
        // has entries. listFiles returns null for unreadable folders, and those are skipped.
        if (file.isDirectory) {
            file.listFiles()?.forEach { child -> deleteRecursively(child) }
        }
        file.delete()
    }
    // Қосымшалар ішіндегі қалдық кэш
    internal fun addChildItem(file: File?, childItem: ChildItem?) {
        // Adds the length of every regular file under the folder, at any depth, to
        // childItem.fileSize. A missing cache folder has no listing, so its size stays 0.
        file?.listFiles()?.forEach { sub ->
            if (sub.isDirectory) {
                addChildItem(sub, childItem)
            } else {
                childItem?.let {
                    it.fileSize += sub.length()
                }
            }
        }
    }
    // *.apk және *.log қалдық файлдар
    internal fun fillChildItemLists(pm: PackageManager, file: File, groups: Array<GroupItem?>?) {
        // Recurses through every subfolder. Names are matched without regard to case, so "APP.APK"
        // counts as an apk.
        file.listFiles()?.forEach<File> { sub ->
            if (sub.isDirectory) {
                fillChildItemLists(pm, sub, groups)
            } else {
                val fileName = sub.name
                if (fileName.endsWith(".apk", ignoreCase = true)) {
                    val path: String = sub.absolutePath
                    val fileSize: Long = sub.length()
                    val packageInfo = pm.getPackageArchiveInfo(path, 0)
                    // An apk is listed only if PackageManager can parse it and return
                    // applicationInfo; other .apk files are ignored.
                    packageInfo?.applicationInfo?.let { applicationInfo ->
                        val apkInfo = ChildItem(
                                fileName,
                                path,
                                fileSize,
                                applicationInfo,
                                0,
                                true
                        )
                        // Index 0 holds apks and index 1 holds logs, the same order searchFiles
                        // creates them in.
                        groups?.get(0)?.let { group ->
                            group.childItemList.add(apkInfo)
                            group.fileSize += fileSize
                            // This walk runs on a background dispatcher, so the counter update is
                            // posted to the main thread. group.fileSize is read when the coroutine
                            // runs, so it shows the total at that moment.
                            lifecycleScope.launch(Dispatchers.Main) {
                                updateJunkSize(this@CleanActivity, group.fileSize, true)
                            }
                        }
                    }
                } else if (fileName.endsWith(".log", ignoreCase = true)) {
                    val path: String = sub.absolutePath
                    val fileSize: Long = sub.length()
                    val logInfo = ChildItem(
                            fileName,
                            path,
                            fileSize,
                            null,
                            0,
                            true
                    )
                    groups?.get(1)?.let { group ->
                        group.childItemList.add(logInfo)
                        group.fileSize += fileSize
                        lifecycleScope.launch(Dispatchers.Main) {
                            updateJunkSize(this@CleanActivity, group.fileSize, false)
                        }
                    }
                }
            }
        }
    }
    // Қосымшалардың сыртқы кэш қалталарын іздейміз
    private suspend fun searchAppCache() = withContext(Dispatchers.Default) {
        val group = GroupItem("App Cache", ArrayList<ChildItem>())
        val root = Environment.getExternalStorageDirectory()
        // Each installed app gets a ChildItem for Android/data/<package>/cache, but only apps
        // whose folder holds more than 0 bytes are added to the group.
        for (info in packageManager.getInstalledApplications(0)) {
            val cacheDir = File(root, "Android/data/${info.packageName}/cache")
            val item = ChildItem(
                    info.loadLabel(packageManager).toString(),
                    cacheDir.absolutePath,
                    0L,
                    info,
                    0,
                    true
            )
            addChildItem(cacheDir, item)
            if (item.fileSize > 0) {
                group.childItemList.add(item)
                group.fileSize += item.fileSize
            }
        }
        // Group fields and views are touched only on the main thread.
        withContext(Dispatchers.Main) {
            cacheGroup = group
            cacheSize = group.fileSize
            updateTotalSize()
            checkAllSearchFinished()
        }
    }
    // Жадтан *.apk және *.log файлдарын іздейміз
    private suspend fun searchFiles() = withContext(Dispatchers.Default) {
        val found = arrayOf<GroupItem?>(
                GroupItem("APK Installation Files", ArrayList<ChildItem>()),
                GroupItem("Log Files", ArrayList<ChildItem>())
        )
        fillChildItemLists(packageManager, Environment.getExternalStorageDirectory(), found)
        withContext(Dispatchers.Main) {
            apkGroup = found[0]
            logGroup = found[1]
            checkAllSearchFinished()
        }
    }
    /**
     * Called at the end of both searches. It returns early after the first search and builds the
     * screen after the second.
     */
    internal fun checkAllSearchFinished() {
        if (logGroup == null || cacheGroup == null || apkGroup == null)
            return
        // Қалдықтарды іздеу анимациясын өшіреміз
        findViewById<RelativeLayout>(R.id.rlSearch).visibility = View.GONE

        // Қалдықтарды іздеуді аяқтағаннан кейінгі бетті көрсетеміз
        findViewById<LinearLayout>(R.id.rlClean).visibility = View.VISIBLE

        // Экрандағы (айнымалы) қалдық файлдар тізімін құрастырамыз

        groups = ArrayList()
        apkGroup?.let {
            it.childItemList.sortByDescending { child -> child.fileSize }
        }
        logGroup?.let {
            it.childItemList.sortByDescending { child -> child.fileSize }
        }
        // Each group is sorted largest first. The list then shows cache, logs and apks in that
        // order.
        cacheGroup?.let {
            it.childItemList.sortByDescending { child -> child.fileSize }
        }
        if (cacheGroup != null) {
            groups?.add(cacheGroup!!)
        }
        if (logGroup != null) {
            groups?.add(logGroup!!)
        }
        if (apkGroup != null) {
            groups?.add(apkGroup!!)
        }
        val allJunkSize = (apkGroup?.fileSize ?: 0) + (logGroup?.fileSize ?: 0) + (cacheGroup?.fileSize ?: 0)
        // When nothing was found, the Clean button is disabled, the screen waits 2 seconds, and
        // FinishActivity opens with type 3, the same type the Clean button sends.
        if (allJunkSize == 0.toLong()) {
            lifecycleScope.launch(Dispatchers.Main) {
                findViewById<Button>(R.id.btnClean).isEnabled = false
                delay(2000L)
                val resultToday = getString(R.string.finish_garbage_cleaned)
                startActivity(FinishActivity.createIntent(this@CleanActivity, resultToday, 3))
                this@CleanActivity.finish()
            }
            return
        }
        // Тазартуға дайын деп хабарлаймыз
        val sizeStr = allJunkSize.formatFileSize(true)
        // The formatted size is split at its first space: the text before it goes to tvSize2 and
        // the rest to tvSizeMeasure2.
        val firstPart = sizeStr.substring(0, sizeStr.indexOf(' '))
        val secondPart = sizeStr.substring(firstPart.length + 1, sizeStr.length)
        findViewById<TextView>(R.id.tvSize2).text = firstPart
        findViewById<TextView>(R.id.tvSizeMeasure2).text = secondPart
        // Элементтері бар тізімді (адаптер көмегімен) көрсетеміз
        groups?.let {
            val listView = findViewById<ExpandableListView>(R.id.elv)
            val adapter = CleanExpandableAdapter(this, this, it)
            listView.setAdapter(adapter)
        }
    }
    internal fun updateTotalSize() {
        val sizeStr = (apkSize + logSize + cacheSize).formatFileSize(true)
        // Splits the formatted total the same way as checkAllSearchFinished, into the number view
        // and the unit view.
        findViewById<TextView>(R.id.tvSize).text = sizeStr.substring(0, sizeStr.indexOf(' '))
        findViewById<TextView>(R.id.tvSizeMeasure).text = sizeStr.substring(sizeStr.indexOf(' ') + 1, sizeStr.length)
    }
    companion object {
        /**
         * isApk chooses which running total and which label get updated: apkSize with tvApk, or
         * logSize with tvTemp. The total is then refreshed. It must be called on the main thread
         * because it writes to views.
         */
        fun updateJunkSize(activity: CleanActivity, size: Long, isApk: Boolean) {
            val tv: TextView
            if (isApk) {
                activity.apkSize = size
                tv = activity.findViewById(R.id.tvApk)
                tv.text = activity.apkSize.formatFileSize(true)
            } else {
                activity.logSize = size
                tv = activity.findViewById(R.id.tvTemp)
                tv.text = activity.logSize.formatFileSize(true)
            }
            activity.updateTotalSize()
        }
    }
}
