/*
 * Handles the click on the threat details screen. It records the shown app's package as trusted
 * from a background coroutine, then closes the details screen and opens the finish screen without
 * waiting for the insert to complete.
 */
package app.defense.details

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.notification.entity.TrustedAppEntity
import tool.cleaner.phonebooster.ui.defense.details.ThreatDetailsActivity
import tool.cleaner.phonebooster.ui.finish.FinishActivity

internal class ThreatRemoveClickListener(
    private val activity: ThreatDetailsActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val pkgName = activity.app.applicationInfo.packageName

        // Remember this app as trusted
        GlobalScope.launch(Dispatchers.Default) {
            activity.store.value.insertTrustedApp(TrustedAppEntity(pkgName))
        }

        // Show finish screen
        ThreatDetailsActivity.finishWithApp(activity)
        FinishActivity.start(activity, "", 12)
    }
}
