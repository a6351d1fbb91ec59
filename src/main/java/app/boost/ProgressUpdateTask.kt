/*
 * Suspends for 1.5 seconds, then has the boost activity open its finish screen.
 */
package app.boost

import kotlinx.coroutines.delay
import tool.cleaner.phonebooster.ui.boost.BoostActivity

internal class ProgressUpdateTask(
    private val activity: BoostActivity
) {

    suspend fun finishAfterDelay() {
        delay(1500)
        activity.openFinishScreen()
    }
}
