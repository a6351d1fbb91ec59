/*
 * Has the activity walk external storage and fill an APK group and a temp-file group. It then
 * stores both groups in the activity on the main thread and calls checkAllSearchFinished, as
 * CacheSearchTask does.
 */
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
        val groups = arrayOf<GroupItem?>(
            GroupItem(
                activity.getString(R.string.clean_apk),
                0L,
                ArrayList(),
                false
            ),
            GroupItem(
                activity.getString(R.string.clean_temp),
                0L,
                ArrayList(),
                false
            )
        )

        val rootDir: File = Environment.getExternalStorageDirectory()
        activity.fillChildItemLists(activity.packageManager, rootDir, groups)

        withContext(Dispatchers.Main) {
            // The indexes follow the array order above: 0 is the APK group and 1 is the temp
            // group, stored as logGroup.
            activity.apkGroup = groups[0]
            activity.logGroup = groups[1]
            activity.checkAllSearchFinished()
        }
    }
}
