package app.clean

import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.GroupItem
import tool.cleaner.phonebooster.R
import tool.cleaner.phonebooster.ui.clean.CleanActivity
import java.io.File

internal class FileSearchTask(
    private val activity: CleanActivity
) {

    suspend fun searchFile() {
        val groups = arrayOf(
            GroupItem(
                entry = activity.getString(R.string.clean_apk),
                fileSize = 0L,
                childItemList = ArrayList(),
                data = false
            ),
            GroupItem(
                entry = activity.getString(R.string.clean_temp),
                fileSize = 0L,
                childItemList = ArrayList(),
                data = false
            )
        )

        val rootDir: File = Environment.getExternalStorageDirectory()
        activity.fillChildItemLists(activity.packageManager, rootDir, groups)

        withContext(Dispatchers.Main) {
            activity.logGroup = groups[0]
            activity.apkGroup = groups[1]
            activity.checkAllSearchFinished()
        }
    }
}
