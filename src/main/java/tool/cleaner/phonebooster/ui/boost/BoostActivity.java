/*
 * Runs the memory boost screen. onCreate records used memory, kills the background processes of
 * launchable, non-system, non-home apps other than this one, and derives a timer period from how
 * many it found. A single-thread scheduler then runs BoostProgressTask, which is given this
 * activity, at that period. openFinishScreen starts FinishActivity with the status and
 * INITIAL_TYPE, or defers it to onResume while the activity is paused. cancelTimer stops the task,
 * and onDestroy also shuts the executor down so nothing can be scheduled afterward.
 */
package tool.cleaner.phonebooster.ui.boost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import app.BaseActivity;
import app.boost.BoostProgressTask;
import app.util.RingAnimator;
import app.util.SystemUtilsKt;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;
import tool.cleaner.phonebooster.ui.view.CircularProgressBar;

public final class BoostActivity extends BaseActivity {
    public static final int INITIAL_TYPE;
    /**
     * Used memory at creation, as reported by SystemUtilsKt.getUsedMemory.
     */
    public long startValue;
    /**
     * Percentage share per app, equal to 100 divided by the count; with the minimum count of 4 it
     * is 25.
     */
    public float stepValue;
    /**
     * Timer period basis in milliseconds before doubling, capped at 40.
     */
    public float tickSize;
    public HashMap viewCache;
    public int counter;
    public final ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
    public final Handler handler = new Handler();
    /**
     * Counts matching launcher entries and is then raised to at least 4, so stepValue never
     * divides by zero and never exceeds 25.
     */
    public int killedProcessCount = 0;
    /**
     * Set when openFinishScreen runs while paused; onResume consumes it.
     */
    public boolean pendingFinish;
    public int boostedCount;
    public ScheduledFuture<?> timerFuture;
    public boolean resumed;
    /**
     * Passed to FinishActivity; it must be non-null when the result screen opens.
     */
    public String status = "";

    // Opens the result screen now, or once the activity is resumed again
    public final void openFinishScreen() {
        // While paused, the start is deferred so the result screen appears only once the activity
        // is back in front.
        if (this.resumed) {
            String status = this.status;
            if (status != null) {
                Intent intent = new Intent(this, FinishActivity.class);
                intent.putExtra("status", status);
                intent.putExtra("type", INITIAL_TYPE);
                startActivity(intent);
                finish();
                return;
            }
            // A null status throws instead of opening the screen.
            Intrinsics.throwJavaNpe("status");
            throw null;
        }
        this.pendingFinish = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_boost);
        ((CircularProgressBar) findCachedView(R.id.cpbPercent)).setProgressColor(ContextCompat.getColor(this, R.color.greenCold));
        ((CircularProgressBar) findCachedView(R.id.cpbPercent)).setProgressWidth((int) getResources().getDimension(R.dimen.progress_width));
        this.startValue = SystemUtilsKt.getUsedMemory(this);
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)) {
            ApplicationInfo applicationInfo = resolveInfo.activityInfo.applicationInfo;
            // Skips entries without application info, this app itself and system apps.
            if (!(applicationInfo == null || Intrinsics.areEqual(applicationInfo.packageName, getPackageName()) || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
                IntentFilter intentFilter = resolveInfo.filter;
                // Launcher entries whose filter also carries the HOME category are left alone.
                if (!(intentFilter != null && intentFilter.hasCategory("android.intent.category.HOME"))) {
                    // Counts each matching launcher entry, so an app with several launcher
                    // activities is counted and killed more than once.
                    this.killedProcessCount++;
                    ActivityManager activityManager = SystemUtilsKt.getActivityManager(this);
                    if (activityManager != null) {
                        // Only background processes are affected, and this needs the
                        // KILL_BACKGROUND_PROCESSES permission.
                        activityManager.killBackgroundProcesses(applicationInfo.packageName);
                    }
                }
            }
        }
        if (this.killedProcessCount < 4) {
            this.killedProcessCount = 4;
        }
        // With 4 apps the base is 4*30+2500 = 2620, which divided by 100 gives 26.2. With 50 or
        // more apps it reaches 4000/100 = 40, the cap. The period is then (long)tickSize*2, for
        // example 26*2 = 52 ms.
        this.tickSize = (float) ((this.killedProcessCount * 30) + 2500);
        this.stepValue = 100.0f / this.killedProcessCount;
        this.tickSize /= 100.0f;
        if (((double) this.tickSize) > 40.0d) {
            this.tickSize = 40.0f;
        }
        // Clears any earlier schedule first, so an older task does not keep running beside the new
        // one.
        cancelTimer();
        ScheduledExecutorService scheduledExecutorService = this.executorService;
        Intrinsics.checkExpressionValueIsNotNull(scheduledExecutorService, "executorService");
        // Scheduling on a shut-down executor throws RejectedExecutionException, hence the check.
        if (!scheduledExecutorService.isShutdown()) {
            this.timerFuture = this.executorService.scheduleAtFixedRate(new BoostProgressTask(this), 100, (long) this.tickSize * 2, TimeUnit.MILLISECONDS);
        }
        ((ImageView) findCachedView(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BoostActivity boostActivity = BoostActivity.this;
                // Stops the progress task before finishing, so it does not keep firing after the
                // user closes the screen.
                boostActivity.cancelTimer();
                BoostActivity.this.finish();
            }
        });
        ImageView ivRingSmall = (ImageView) findCachedView(R.id.ivRingSmall);
        Intrinsics.checkExpressionValueIsNotNull(ivRingSmall, "ivRingSmall");
        ImageView ivRingBig = (ImageView) findCachedView(R.id.ivRingBig);
        Intrinsics.checkExpressionValueIsNotNull(ivRingBig, "ivRingBig");
        RingAnimator.startPulseAnimation(ivRingSmall, ivRingBig);
    }

    public static final void start(Context context) {
        context.startActivity(new Intent(context, BoostActivity.class));
    }

    // Looks up a view by id once and caches it
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final void cancelTimer() {
        ScheduledFuture<?> scheduledFuture = this.timerFuture;
        if (scheduledFuture != null) {
            // Passing false lets a run already in progress complete instead of interrupting it.
            scheduledFuture.cancel(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        // After shutdown, no further task can be scheduled on this executor.
        this.executorService.shutdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        // Replays a finish request that arrived while paused, clearing the flag first so it fires
        // only once.
        if (this.pendingFinish) {
            this.pendingFinish = false;
            openFinishScreen();
        }
    }

    static {
        // Always 0; it is sent as the type extra to FinishActivity.
        INITIAL_TYPE = 0;
    }
}
