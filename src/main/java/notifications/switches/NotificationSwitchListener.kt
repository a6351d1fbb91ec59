/*
 * Copies a clicked switch's checked state into its App, then reports the toggle through the
 * holder's adapter listener.
 */
package notifications.switches

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import app.model.App

class NotificationSwitchListener(
    private val owner: IgnoredAppsAdapter.BlockedAppViewHolder,
    private val item: App
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view must be a SwitchCompat, or this cast throws.
        val switchView: CompoundButton = v as SwitchCompat
        item.isChecked = switchView.isChecked
        owner.adapter.listener.onBlockToggled(item)
    }
}
