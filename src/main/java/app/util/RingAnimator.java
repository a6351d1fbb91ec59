package app.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class RingAnimator {
    public static final void startPulseAnimation(ImageView imageView, ImageView imageView2) {
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(imageView, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.7f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.7f));
        Intrinsics.checkExpressionValueIsNotNull(ofPropertyValuesHolder, "ObjectAnimator.ofPropert\u2026mageView, scaleX, scaleY)");
        ofPropertyValuesHolder.setDuration(2500);
        ofPropertyValuesHolder.setRepeatCount(-1);
        ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(imageView2, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.1f));
        Intrinsics.checkExpressionValueIsNotNull(ofPropertyValuesHolder2, "ObjectAnimator.ofPropert\u2026eView3, scaleX3, scaleY3)");
        ofPropertyValuesHolder2.setDuration(1250);
        ofPropertyValuesHolder2.setRepeatCount(-1);
        ofPropertyValuesHolder2.setRepeatMode(2);
        ofPropertyValuesHolder.start();
        ofPropertyValuesHolder2.start();
    }
}
