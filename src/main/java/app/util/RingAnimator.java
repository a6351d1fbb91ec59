/*
 * Starts two endless pulse animations on a pair of ring images, scaling both axes together so each
 * ring stays round. The small ring grows from its current scale to 1.7 over 2.5 seconds, then
 * jumps back and repeats, while the big ring swells only to 1.1.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class RingAnimator {
    public static final void startPulseAnimation(ImageView smallRing, ImageView bigRing) {
        ObjectAnimator smallPulse = ObjectAnimator.ofPropertyValuesHolder(smallRing, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.7f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.7f));
        Intrinsics.checkExpressionValueIsNotNull(smallPulse, "ObjectAnimator.ofPropert\u2026mageView, scaleX, scaleY)");
        smallPulse.setDuration(2500);
        smallPulse.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator bigPulse = ObjectAnimator.ofPropertyValuesHolder(bigRing, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.1f));
        Intrinsics.checkExpressionValueIsNotNull(bigPulse, "ObjectAnimator.ofPropert\u2026eView3, scaleX3, scaleY3)");
        bigPulse.setDuration(1250);
        bigPulse.setRepeatCount(ValueAnimator.INFINITE);
        // Reversing makes each big-ring cycle 1250 ms out plus 1250 ms back, so one full breath
        // lasts 2500 ms and lines up with the small ring's cycle.
        bigPulse.setRepeatMode(ValueAnimator.REVERSE);
        smallPulse.start();
        bigPulse.start();
    }
}
