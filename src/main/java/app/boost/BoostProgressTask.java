package app.boost;

import android.widget.TextView;

import c0.s.b.i;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.boost.BoostActivity;
import tool.cleaner.phonebooster.ui.view.CircularProgressBar;

import app.util.SystemUtilsKt;

import v.a.a.l;

public final class BoostProgressTask implements Runnable {
    public final BoostActivity activity;

    public BoostProgressTask(BoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.handler.post(() -> {
            activity.counter += 2;

            if (activity.counter > 100) {
                activity.counter = 100;
            }

            TextView tvPercent = (TextView) activity.findCachedView(R.id.tvPercent);
            i.b(tvPercent, "tvPercent");
            tvPercent.setText(String.valueOf(activity.counter));
            ((CircularProgressBar) activity.findCachedView(R.id.cpbPercent)).setAnimatedProgress(activity.counter);

            if (activity.counter > activity.stepValue * activity.pendingCount) {
                activity.pendingCount += 1;
            }

            if (activity.pendingCount > activity.killedProcessCount) {
                activity.pendingCount = activity.killedProcessCount;
            }

            String statusText = activity.pendingCount + "/" + activity.killedProcessCount;
            TextView tvProgressApp = (TextView) activity.findCachedView(R.id.tvProgressApp);
            i.b(tvProgressApp, "tvProgressApp");
            tvProgressApp.setText(statusText);

            if (activity.counter == 100) {
                activity.cancelTimer();

                long memoryFreed = activity.startValue - SystemUtilsKt.getUsedMemory(activity);
                if (memoryFreed > 0L) {
                    activity.status =
                        SystemUtilsKt.formatFileSize(memoryFreed, true) + " " + activity.getString(R.string.finish_memory_freed);
                } else {
                    activity.status = "";
                }

                // Launch the finishing step on the main dispatcher
                a0.e.b.e.a.G0(a0.e.b.e.a.a(l.b), null, null, new BoostFinishedTask(activity, null), 3, null);
            }
        });
    }
}
