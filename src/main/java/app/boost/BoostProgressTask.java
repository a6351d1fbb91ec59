/*
 * Advances a simulated boost progress by one step per run. The work is posted to the activity's
 * handler, and there the shared counter, the boosted count and the progress views on BoostActivity
 * are updated. When the counter reaches 100, the timer is cancelled, a freed-memory text is stored
 * in activity.status, and a coroutine on the main dispatcher runs
 * ProgressUpdateTask.finishAfterDelay.
 */
package app.boost;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.boost.BoostActivity;
import tool.cleaner.phonebooster.ui.view.CircularProgressBar;

import app.util.SystemUtilsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BoostProgressTask implements Runnable {
    public final BoostActivity activity;

    public BoostProgressTask(BoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.handler.post(() -> {
            // Ticks already posted when the timer was cancelled must not finish again
            if (activity.counter == 100) {
                return;
            }
            // Steps of 2 are clamped so that an odd start still lands exactly on 100, the value
            // the finishing check below tests: 99 + 2 = 101 becomes 100.
            activity.counter += 2;

            if (activity.counter > 100) {
                activity.counter = 100;
            }

            TextView tvPercent = (TextView) activity.findCachedView(R.id.tvPercent);
            Intrinsics.checkExpressionValueIsNotNull(tvPercent, "tvPercent");
            tvPercent.setText(String.valueOf(activity.counter));
            ((CircularProgressBar) activity.findCachedView(R.id.cpbPercent)).setAnimatedProgress(activity.counter);

            // At most one app is counted per tick. With stepValue 20 and boostedCount 1, a counter
            // of 22 exceeds 20, so boostedCount becomes 2; the next clamp keeps it within
            // killedProcessCount.
            if (activity.counter > activity.stepValue * activity.boostedCount) {
                activity.boostedCount += 1;
            }

            if (activity.boostedCount > activity.killedProcessCount) {
                activity.boostedCount = activity.killedProcessCount;
            }

            String statusText = activity.boostedCount + "/" + activity.killedProcessCount;
            TextView tvProgressApp = (TextView) activity.findCachedView(R.id.tvProgressApp);
            Intrinsics.checkExpressionValueIsNotNull(tvProgressApp, "tvProgressApp");
            tvProgressApp.setText(statusText);

            if (activity.counter == 100) {
                activity.cancelTimer();

                // Freed memory is the used memory recorded in startValue minus current use. A zero
                // or negative result leaves status empty.
                long memoryFreed = activity.startValue - SystemUtilsKt.getUsedMemory(activity);
                if (memoryFreed > 0L) {
                    activity.status =
                        SystemUtilsKt.formatFileSize(memoryFreed, true) + " " + activity.getString(R.string.finish_memory_freed);
                } else {
                    activity.status = "";
                }

                // Launch the finishing step on the main dispatcher
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProgressUpdateTask(activity).finishAfterDelay(continuation));
            }
        });
    }
}
