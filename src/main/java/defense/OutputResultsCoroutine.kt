/*
 * Outputting results simply calls the activity's launchNext and does nothing else.
 */
package defense

import tool.cleaner.phonebooster.ui.defense.DetectThreatActivity

suspend fun DetectThreatActivity.outputResults() {
    launchNext()
}
