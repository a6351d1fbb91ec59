/*
 * Records an unlock pattern, or in mode 2 checks a drawn pattern against the stored key. In
 * creation mode the user draws a pattern of at least four dots, which becomes firstPattern and
 * moves step to 2, then draws it again. A match saves the key through AppSettings.setLockKey and
 * sets step 4. updateStepUi shows the current step, and for step 1 it also clears firstPattern and
 * retryCount. After each attempt onComplete disables input, and a handler 400 ms later clears the
 * pattern and then either turns input back on or, at step 4, finishes.
 */
package tool.cleaner.phonebooster.ui.lock;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import app.data.repository.AppSettings;
import app.BaseActivity;

import java.util.HashMap;
import java.util.List;

import tool.cleaner.phonebooster.R;

public final class LockCreateActivity extends BaseActivity implements PatternLockViewListener {
    public TranslateAnimation shakeAnimation;
    /**
     * Read from the type extra in onCreate with a default of 1. A value of 2 means verify the
     * existing key, any other value means create one, and only mode 1 reports RESULT_OK.
     */
    public int mode = 1;
    public final Lazy settings = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CreateSettingsProvider(this, null, null));
    /**
     * Holds the pattern string from the first valid draw. An empty string means nothing is
     * recorded yet, and several checks in onComplete test for that.
     */
    public String firstPattern = "";
    /**
     * 1 is the first draw, 2 the confirm draw, 3 the error display and 4 the saved key.
     * updateStepUi and the delayed handler in onComplete both read it.
     */
    public int step = 1;
    /**
     * Counts mismatched or short confirm attempts since the last return to step 1, and its value
     * decides whether a failure shows step 3 or starts over.
     */
    public int retryCount = 0;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_create);
        this.mode = getIntent().getIntExtra("type", 1);
        ((PatternLockView) findCachedView(R.id.patternLockView)).addPatternLockListener(this);
        ((ImageView) findCachedView(R.id.ivBack)).setOnClickListener(new CreateClickListener(0, this));
        ((TextView) findCachedView(R.id.tvReset)).setOnClickListener(new CreateClickListener(1, this));
        // The shake animation is built only in mode 2, the one branch of onComplete that plays it.
        if (this.mode == 2) {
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
            ((TextView) findCachedView(R.id.tvDesc)).setText(R.string.lock_create_person);
        }
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> list) {
        if (list != null) {
            PatternLockView patternLockView = (PatternLockView) findCachedView(R.id.patternLockView);
            Intrinsics.checkExpressionValueIsNotNull(patternLockView, "patternLockView");
            patternLockView.setInputEnabled(false);
            int patternSet = 1;
            if (this.mode == 2) {
                // Mode 2 never changes step, so after a mismatch the delayed handler turns input
                // back on for another try. A match finishes at once.
                if (Intrinsics.areEqual(((AppSettings) this.settings.getValue()).getLockKey(), PatternLockUtils.patternToString((PatternLockView) findCachedView(R.id.patternLockView), list))) {
                    finish();
                } else {
                    ((PatternLockView) findCachedView(R.id.patternLockView)).setViewMode(2);
                    ((LinearLayout) findCachedView(R.id.llDesc)).startAnimation(this.shakeAnimation);
                }
            } else {
                // Patterns of fewer than four dots never become a key. If no first pattern exists
                // yet, only error mode is shown.
                if (list.size() < 4) {
                    if (!(this.firstPattern.length() > 0)) {
                        patternSet = 0;
                    }
                    if (patternSet != 0) {
                        // Example: the first short draw on the confirm step takes retryCount from
                        // 0 to 1 and resets to step 1, which clears firstPattern. After one
                        // mismatched confirm retryCount is already 1, so a short draw takes it to
                        // 2 and shows step 3 instead.
                        int retries = this.retryCount + 1;
                        this.retryCount = retries;
                        if (retries == 1) {
                            this.step = 1;
                            updateStepUi();
                            ((PatternLockView) findCachedView(R.id.patternLockView)).setViewMode(2);
                        }
                    }
                    // Tested again because the step 1 reset just above may have cleared
                    // firstPattern, which keeps step 3 from replacing that reset.
                    if (!(this.firstPattern.length() > 0)) {
                        patternSet = 0;
                    }
                    if (patternSet != 0) {
                        this.step = 3;
                        updateStepUi();
                    }
                    ((PatternLockView) findCachedView(R.id.patternLockView)).setViewMode(2);
                } else {
                    String pattern = PatternLockUtils.patternToString((PatternLockView) findCachedView(R.id.patternLockView), list);
                    // First valid draw: keep it and move to the confirm step.
                    if (this.firstPattern.length() == 0) {
                        Intrinsics.checkExpressionValueIsNotNull(pattern, "patternToString");
                        this.firstPattern = pattern;
                        this.step = 2;
                        updateStepUi();
                    } else if (!Intrinsics.areEqual(this.firstPattern, pattern) && this.retryCount == 1) {
                        this.step = 1;
                        updateStepUi();
                    } else {
                        // The post-increment runs only on a mismatch, because && short-circuits.
                        // From 0 it becomes 1 and step 3 is shown; a match leaves the count
                        // unchanged.
                        if (!Intrinsics.areEqual(this.firstPattern, pattern) && this.retryCount++ == 0) {
                            this.step = 3;
                            updateStepUi();
                        }
                        // The key is saved only when the two draws give equal strings. Step 4 then
                        // makes the delayed handler finish instead of turning input back on.
                        if ((this.firstPattern.length() > 0 ? 1 : 0) != 0 && Intrinsics.areEqual(this.firstPattern, pattern)) {
                            ((AppSettings) this.settings.getValue()).setLockKey(this.firstPattern);
                            this.step = 4;
                            updateStepUi();
                        }
                    }
                }
            }
            // The 400 ms delay keeps the success or error state visible before the pattern is
            // cleared.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ((PatternLockView) LockCreateActivity.this.findCachedView(R.id.patternLockView)).setViewMode(0);
                    ((PatternLockView) LockCreateActivity.this.findCachedView(R.id.patternLockView)).clearPattern();
                    // Every step other than 4 gets input back here, including step 3, whose
                    // updateStepUi turned input off.
                    if (LockCreateActivity.this.step != 4) {
                        PatternLockView patternLockView2 = (PatternLockView) LockCreateActivity.this.findCachedView(R.id.patternLockView);
                        Intrinsics.checkExpressionValueIsNotNull(patternLockView2, "patternLockView");
                        patternLockView2.setInputEnabled(true);
                        return;
                    }
                    // Only creation started with type 1 reports RESULT_OK, which LockAppActivity
                    // checks under request code 2.
                    if (LockCreateActivity.this.mode == 1) {
                        LockCreateActivity.this.setResult(RESULT_OK);
                    }
                    LockCreateActivity.this.finish();
                }
            }, 400);
            Timber.d("Pattern complete");
            return;
        }
        // A null dot list is rejected with a NullPointerException.
        Intrinsics.throwJavaNpe("list");
        throw null;
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> list) {
        if (list != null) {
            Timber.d("Pattern progress");
            return;
        }
        Intrinsics.throwJavaNpe("list");
        throw null;
    }

    @Override
    public void onStarted() {
        Timber.d("Pattern drawing started");
    }

    @Override
    public void onCleared() {
        Timber.d("Pattern has been cleared");
    }

    /**
     * Sets the title, description, reset link and step indicators for the current step. Steps 3
     * and 4 return early and leave the indicators unchanged, and other values change nothing.
     */
    public final void updateStepUi() {
        TextView textView;
        int backgroundRes;
        int step = this.step;
        if (step == 1) {
            // Only this branch clears firstPattern and retryCount. The reset link and the restart
            // paths in onComplete therefore all clear state through it.
            this.firstPattern = "";
            this.retryCount = 0;
            ((TextView) findCachedView(R.id.tvTitle)).setText(R.string.lock_create_key);
            ((TextView) findCachedView(R.id.tvDesc)).setText(R.string.lock_create_desc);
            TextView textView2 = (TextView) findCachedView(R.id.tvReset);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvReset");
            textView2.setVisibility(View.INVISIBLE);
            TextView textView3 = (TextView) findCachedView(R.id.tvStep1);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvStep1");
            textView3.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) findCachedView(R.id.ivStep1Complete);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "ivStep1Complete");
            imageView.setVisibility(View.GONE);
            textView = (TextView) findCachedView(R.id.tvStep2);
            // The background chosen here is applied to tvStep2 after the branch. Only steps 1 and
            // 2 reach that line.
            backgroundRes = R.drawable.bg_with_radius_and_crimson_light2_border;
        } else if (step == 2) {
            ((TextView) findCachedView(R.id.tvTitle)).setText(R.string.lock_create_confirm);
            ((TextView) findCachedView(R.id.tvDesc)).setText(R.string.lock_create_retry);
            TextView textView4 = (TextView) findCachedView(R.id.tvReset);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "tvReset");
            textView4.setVisibility(View.VISIBLE);
            TextView textView5 = (TextView) findCachedView(R.id.tvStep1);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "tvStep1");
            textView5.setVisibility(View.GONE);
            ImageView imageView2 = (ImageView) findCachedView(R.id.ivStep1Complete);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "ivStep1Complete");
            imageView2.setVisibility(View.VISIBLE);
            textView = (TextView) findCachedView(R.id.tvStep2);
            backgroundRes = R.drawable.bg_darkblue_with_small_radius;
        } else if (step == 3) {
            // Step 3 turns input off; the delayed handler in onComplete turns it back on.
            PatternLockView patternLockView = (PatternLockView) findCachedView(R.id.patternLockView);
            Intrinsics.checkExpressionValueIsNotNull(patternLockView, "patternLockView");
            patternLockView.setInputEnabled(false);
            ((PatternLockView) findCachedView(R.id.patternLockView)).setViewMode(2);
            ((TextView) findCachedView(R.id.tvDesc)).setText(R.string.lock_create_wrong);
            return;
        } else if (step == 4) {
            ((TextView) findCachedView(R.id.tvTitle)).setText(R.string.lock_create_finish);
            ((TextView) findCachedView(R.id.tvDesc)).setText(R.string.lock_create_key_set);
            TextView textView6 = (TextView) findCachedView(R.id.tvReset);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "tvReset");
            textView6.setVisibility(View.INVISIBLE);
            return;
        } else {
            return;
        }
        textView.setBackgroundResource(backgroundRes);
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
}
