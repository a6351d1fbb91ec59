/* Stand-in for PatternLockView (com.andrognito.patternlockview, not served): a small working 3x3 pattern view
 * (touch -> dots -> listeners) with only the members this app calls. */
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    public static final int CORRECT = 0;
    public static final int WRONG = 2;

    /**
     * The dot count is fixed at 3 in this stub and the AttributeSet is ignored. The library reads
     * it from the dotCount attribute, which defaults to 3.
     */
    private static final int DOT_COUNT = 3;

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final ArrayList<Dot> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inputEnabled = true;
    private int viewMode = CORRECT;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8f);
    }

    public static final class Dot {
        private final int row;
        private final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    public int getDotCount() {
        return DOT_COUNT;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    public void clearPattern() {
        pattern.clear();
        viewMode = CORRECT;
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                viewMode = CORRECT;
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                addHitDot(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addHitDot(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                addHitDot(event.getX(), event.getY());
                if (!pattern.isEmpty()) {
                    List<Dot> drawn = new ArrayList<>(pattern);
                    for (PatternLockViewListener listener : listeners) {
                        listener.onComplete(drawn);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Adds the dot under (x, y), if any and not drawn yet, and reports the progress. */
    private void addHitDot(float x, float y) {
        float cellWidth = getWidth() / (float) DOT_COUNT;
        float cellHeight = getHeight() / (float) DOT_COUNT;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (row < 0 || row >= DOT_COUNT || column < 0 || column >= DOT_COUNT) {
            return;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float radius = Math.min(cellWidth, cellHeight) * 0.35f;
        if (dx * dx + dy * dy > radius * radius) {
            return;
        }
        for (Dot dot : pattern) {
            if (dot.row == row && dot.column == column) {
                return;
            }
        }
        pattern.add(new Dot(row, column));
        invalidate();
        List<Dot> progress = new ArrayList<>(pattern);
        for (PatternLockViewListener listener : listeners) {
            listener.onProgress(progress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) DOT_COUNT;
        float cellHeight = getHeight() / (float) DOT_COUNT;
        float radius = Math.min(cellWidth, cellHeight) * 0.08f;
        int selectedColor = viewMode == WRONG ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x1E, 0x88, 0xE5);
        paint.setColor(selectedColor);
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1);
            Dot to = pattern.get(i);
            canvas.drawLine((from.column + 0.5f) * cellWidth, (from.row + 0.5f) * cellHeight,
                    (to.column + 0.5f) * cellWidth, (to.row + 0.5f) * cellHeight, paint);
        }
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                boolean selected = false;
                for (Dot dot : pattern) {
                    selected |= dot.row == row && dot.column == column;
                }
                paint.setColor(selected ? selectedColor : Color.GRAY);
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight, selected ? radius * 1.5f : radius, paint);
            }
        }
    }
}
