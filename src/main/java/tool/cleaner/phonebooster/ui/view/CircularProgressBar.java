/*
 * Draws a ring progress indicator from two stroke paints of equal width: a full-circle track, then
 * an arc whose sweep follows a float progress value. setProgress and setAnimatedProgress clamp to
 * 0..100, cancel any running animator and redraw, so only one animation writes progress at a time.
 */
package tool.cleaner.phonebooster.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring showing a progress of 0..100: a pale full track and a coloured arc from the top, clockwise. */
public class CircularProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private ValueAnimator animator;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels, so a display density of 2.0 gives a 16 px stroke.
        float width = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#33888888"));
        trackPaint.setStrokeWidth(width);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#2E7D32"));
        progressPaint.setStrokeWidth(width);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * Takes raw pixels, not dp, and sets both paints so the track and the arc keep the same
     * thickness.
     */
    public void setProgressWidth(int width) {
        trackPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(int value) {
        if (animator != null) {
            animator.cancel();
        }
        // Clamped, so 150 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(100, value));
        invalidate();
    }

    /** Moves the arc from the shown value to the given one. */
    public void setAnimatedProgress(int value) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the progress shown now, which can be partway through a cancelled animation,
        // so the arc continues instead of jumping.
        animator = ValueAnimator.ofFloat(progress, Math.max(0, Math.min(100, value)));
        animator.setDuration(500);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is inset by half the width to keep the
        // ring's outer edge inside the padding.
        float inset = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 degrees is the top; progress 25 sweeps 360 * 25 / 100 = 90 degrees, ending at the
        // right side.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, progressPaint);
    }
}
