// Stand-in for the pattern lock library's view, which no registry serves: a 3x3 grid of dots that a
// finger joins into a pattern.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    public static final int SIZE = 3;

    public enum PatternViewMode {
        CORRECT, WRONG
    }

    public static class Dot {
        public final int row;
        public final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    private final List<Dot> mPattern = new ArrayList<>();
    private final List<PatternLockViewListener> mListeners = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PatternViewMode mViewMode = PatternViewMode.CORRECT;
    private boolean mTactileFeedbackEnabled = true;

    public PatternLockView(Context context, AttributeSet attrs) {
        // None of the library's own layout attributes are read here, so the grid stays 3x3 and the
        // colours stay fixed, unlike the library's view, which takes its dot count and its normal,
        // correct and wrong colours from the layout.
        super(context, attrs);
        mPaint.setStrokeWidth(8);
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        mTactileFeedbackEnabled = enabled;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        mListeners.add(listener);
    }

    public void setViewMode(PatternViewMode mode) {
        mViewMode = mode;
        invalidate();
    }

    public void clearPattern() {
        mPattern.clear();
        mViewMode = PatternViewMode.CORRECT;
        invalidate();
        for (PatternLockViewListener listener : mListeners) {
            listener.onCleared();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPattern.clear();
                mViewMode = PatternViewMode.CORRECT;
                for (PatternLockViewListener listener : mListeners) {
                    listener.onStarted();
                }
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (!mPattern.isEmpty()) {
                    List<Dot> pattern = new ArrayList<>(mPattern);
                    for (PatternLockViewListener listener : mListeners) {
                        listener.onComplete(pattern);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Adds the dot under the point when the point is near its centre and the dot is not in the
     * pattern yet.
     */
    private void addDotAt(float x, float y) {
        float cellWidth = getWidth() / (float) SIZE;
        float cellHeight = getHeight() / (float) SIZE;
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (row < 0 || row >= SIZE || column < 0 || column >= SIZE) {
            return;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        if (dx * dx + dy * dy > Math.pow(Math.min(cellWidth, cellHeight) / 3, 2)) {
            return;
        }
        for (Dot dot : mPattern) {
            if (dot.row == row && dot.column == column) {
                return;
            }
        }
        mPattern.add(new Dot(row, column));
        if (mTactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        invalidate();
        for (PatternLockViewListener listener : mListeners) {
            listener.onProgress(new ArrayList<>(mPattern));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) SIZE;
        float cellHeight = getHeight() / (float) SIZE;
        float radius = Math.min(cellWidth, cellHeight) / 8;
        int selectedColor = mViewMode == PatternViewMode.WRONG ? Color.RED : Color.rgb(0x1E, 0x88, 0xE5);
        mPaint.setColor(selectedColor);
        for (int i = 1; i < mPattern.size(); i++) {
            Dot from = mPattern.get(i - 1);
            Dot to = mPattern.get(i);
            canvas.drawLine((from.column + 0.5f) * cellWidth, (from.row + 0.5f) * cellHeight,
                    (to.column + 0.5f) * cellWidth, (to.row + 0.5f) * cellHeight, mPaint);
        }
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                mPaint.setColor(Color.GRAY);
                for (Dot dot : mPattern) {
                    if (dot.row == row && dot.column == column) {
                        mPaint.setColor(selectedColor);
                    }
                }
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight, radius, mPaint);
            }
        }
    }
}
