/*
 * Lock screen for another app. onCreate reads the package name from the "package" extra, shows
 * that app's icon and label, registers itself as the pattern listener and builds a shake
 * animation. onComplete turns the drawn dots into a string with PatternLockUtils and compares it
 * with the lock key in AppSettings. On a match it broadcasts UNLOCK_ACTION with the package and
 * finishes 500 ms later; on a mismatch it shakes the icon, shows error mode and blocks input for
 * 400 ms through DelayedTask. Back sends the user to the home screen.
 */
package tool.cleaner.phonebooster.ui.lock;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import app.data.repository.AppSettings;
import app.BaseActivity;
import app.util.SystemUtilsKt;

import java.util.HashMap;
import java.util.List;

import tool.cleaner.phonebooster.R;

public final class LockActivity extends BaseActivity implements PatternLockViewListener {
    public TranslateAnimation shakeAnimation;
    public HashMap viewCache;
    /**
     * Resolved from Koin on the first getValue. NONE mode does no synchronization, so the value
     * must be read from a single thread.
     */
    public final Lazy settings = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LockSettingsProvider(this, null, null));
    /**
     * Empty until onCreate stores the locked app's package; it is then sent in the unlock
     * broadcast.
     */
    public String targetPackage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_lock);
            String stringExtra = getIntent().getStringExtra("package");
            // A missing extra makes this check throw, which ends onCreate before any view is set
            // up.
            Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(EXTRA_PACKAGE)");
            this.targetPackage = stringExtra;
            ((PatternLockView) findCachedView(R.id.patternLockView)).addPatternLockListener(this);
            // getApplicationInfo throws NameNotFoundException for an unknown package. The catch
            // rethrows it unchanged through sneakyThrow, so the activity fails to create.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(this.targetPackage, PackageManager.GET_META_DATA);
            ImageView imageView = (ImageView) findCachedView(R.id.ivIcon);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "ivIcon");
            SystemUtilsKt.loadAppIcon(imageView, this, applicationInfo);
            ImageView imageView2 = (ImageView) findCachedView(R.id.ivIconBig);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "ivIconBig");
            SystemUtilsKt.loadAppIcon(imageView2, this, applicationInfo);
            TextView textView = (TextView) findCachedView(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
            textView.setText(getPackageManager().getApplicationLabel(applicationInfo).toString());
            // Moves the view from -5 to +5 pixels horizontally at 100 ms per pass. A repeat count
            // of 4 in reverse mode gives five passes, about 500 ms of shaking.
            TranslateAnimation translateAnimation = new TranslateAnimation(-5.0f, 5.0f, 0.0f, 0.0f);
            this.shakeAnimation = translateAnimation;
            translateAnimation.setDuration(100);
            TranslateAnimation translateAnimation2 = this.shakeAnimation;
            if (translateAnimation2 != null) {
                translateAnimation2.setRepeatCount(4);
            }
            TranslateAnimation translateAnimation3 = this.shakeAnimation;
            if (translateAnimation3 != null) {
                translateAnimation3.setRepeatMode(Animation.REVERSE);
            }
            TranslateAnimation translateAnimation4 = this.shakeAnimation;
            if (translateAnimation4 != null) {
                translateAnimation4.setInterpolator(new OvershootInterpolator());
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onBackPressed() {
        // Starting the home launcher in a new task and then finishing means Back leads to the home
        // screen, not to the locked app.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> list) {
        View patternLockView;
        DelayedTask delayedTask;
        long delay;
        // With no lock key stored, the comparison is with null and this branch is not taken.
        if (Intrinsics.areEqual(PatternLockUtils.patternToString((PatternLockView) findCachedView(R.id.patternLockView), list), ((AppSettings) this.settings.getValue()).getLockKey())) {
            // The unlocked package travels under LOCK_SERVICE_LASTAPP to whatever receiver listens
            // for UNLOCK_ACTION.
            Intent intent = new Intent("UNLOCK_ACTION");
            intent.putExtra("LOCK_SERVICE_LASTAPP", this.targetPackage);
            sendBroadcast(intent);
            patternLockView = (PatternLockView) findCachedView(R.id.patternLockView);
            delayedTask = new DelayedTask(0, this);
            delay = 500;
        } else {
            ((ImageView) findCachedView(R.id.ivIconBig)).startAnimation(this.shakeAnimation);
            ((PatternLockView) findCachedView(R.id.patternLockView)).setViewMode(2);
            PatternLockView patternLockView2 = (PatternLockView) findCachedView(R.id.patternLockView);
            Intrinsics.checkExpressionValueIsNotNull(patternLockView2, "patternLockView");
            // Input stays off until DelayedTask action 1 runs 400 ms later.
            patternLockView2.setInputEnabled(false);
            patternLockView = (PatternLockView) findCachedView(R.id.patternLockView);
            delayedTask = new DelayedTask(1, this);
            delay = 400;
        }
        // Both branches post through the pattern view, so the task runs on its UI thread after the
        // chosen delay.
        patternLockView.postDelayed(delayedTask, delay);
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> list) {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onCleared() {
    }

    /**
     * Looks a view up by id once and keeps it in viewCache, which is created on first use. A null
     * from findViewById is cached but still misses the check next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    // Rethrows checked exceptions such as NameNotFoundException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes unchanged. The
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
