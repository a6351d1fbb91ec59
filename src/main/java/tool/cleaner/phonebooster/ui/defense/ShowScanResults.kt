/*
 * Implements the scan completion step as a suspending function object; invoke ignores the
 * CoroutineScope it is given. Instead it changes views of the DetectThreatActivity and fills that
 * activity's threat adapter from the list passed in at construction.
 */
package tool.cleaner.phonebooster.ui.defense

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.model.App
import defense.outputResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tool.cleaner.phonebooster.R

// Swaps the scan progress views for the result views once the scan has finished
class ShowScanResults(
    private val activity: DetectThreatActivity,
    private val list: List<App>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.findViewById<View>(R.id.pulse).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rlProgress).visibility =
            View.GONE
        activity.findViewById<ConstraintLayout>(R.id.clResults).visibility =
            View.VISIBLE
        activity.findViewById<Button>(R.id.btnTrustAll).visibility =
            View.VISIBLE
        // The count is set before the branch, so an empty list still shows zero threats.
        activity.updateThreatCount(list.size)
        if (list.isEmpty()) {
            activity.findViewById<RecyclerView>(R.id.rvThreats).visibility =
                View.GONE
            activity.findViewById<Button>(R.id.btnTrustAll).isEnabled =
                false
            // With no threats the list is hidden and the trust-all button disabled, and
            // outputResults runs in a new coroutine on the activity's lifecycle scope, not in the
            // passed scope.
            activity.lifecycleScope.launch { activity.outputResults() }
        } else {
            // The adapter list is cleared before refilling, so a repeated call replaces rows
            // instead of appending, and notifyDataSetChanged then redraws every row.
            activity.threatAdapter.apps.clear()
            activity.threatAdapter.apps.addAll(list)
            activity.threatAdapter.notifyDataSetChanged()
            activity.findViewById<Button>(R.id.btnTrustAll).isEnabled =
                true
        }
    }
}
