/*
 * Square 3x3 pattern view that collects the cells under the finger and draws them. onTouchEvent
 * starts a fresh pattern on press, adds each cell whose center zone the finger enters, and on lift
 * hands a copy of the list to the listener; it ignores all touches while disabled. Listeners also
 * hear when the pattern is cleared, started and extended, and the owner can paint the result red
 * with setDisplayMode or reset it with clearPattern.
 */
package com.selrelio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码视图：手指划过的点连成图案，抬起时交给 OnPatternListener。
 */
public class LockPatternView extends View {

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<PatternCell> pattern);

        void onPatternDetected(List<PatternCell> pattern);
    }

    public enum DisplayMode {
        Correct, Wrong
    }

    /** 九宫格中的一个点，行列各 0-2；同一个点总是同一个对象 */
    public static class PatternCell {
        /**
         * All nine cells are built once, so of() hands out shared objects and reference equality
         * matches cells by position.
         */
        private static final PatternCell[][] CELLS = new PatternCell[3][3];
        private final int row, column;

        static {
            for (int i = 0; i < 3; i++)
                for (int j = 0; j < 3; j++)
                    CELLS[i][j] = new PatternCell(i, j);
        }

        private PatternCell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static PatternCell of(int row, int column) {
            // Row and column must be 0 to 2; anything else throws ArrayIndexOutOfBoundsException.
            return CELLS[row][column];
        }

        @Override
        public String toString() {
            // Index in reading order, row*3+column: row 1, column 2 gives 5; GesturePatternStore
            // saves the list text built from this.
            return String.valueOf(row * 3 + column);
        }
    }

    /**
     * Cells in drawing order, never repeated; listeners only ever get copies of it.
     */
    private final ArrayList<PatternCell> pattern = new ArrayList<PatternCell>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode displayMode = DisplayMode.Correct;
    private OnPatternListener onPatternListener;
    private float touchX, touchY;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        onPatternListener = listener;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        // Also returns the color to Correct, so Wrong shows until the next clear or press.
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller measured side is used for both, so cells are square and a cell size taken
        // from getWidth() fits the height too.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false lets the touch go to views behind while this view is disabled.
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press discards the earlier pattern and any Wrong color before starting.
                clearPattern();
                if (onPatternListener != null) {
                    onPatternListener.onPatternCleared();
                }
                if (addCellAt(touchX, touchY) && onPatternListener != null) {
                    onPatternListener.onPatternStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // When the press hit no cell, the first cell reached on a move is what starts the
                // pattern.
                boolean first = pattern.isEmpty();
                if (addCellAt(touchX, touchY) && first && onPatternListener != null) {
                    onPatternListener.onPatternStart();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A lift with no cells reports nothing; the drawn pattern stays until the next
                // clear or press.
                if (!pattern.isEmpty() && onPatternListener != null) {
                    onPatternListener.onPatternDetected(new ArrayList<PatternCell>(pattern));
                }
                break;
        }
        invalidate();
        return true;
    }

    /** 手指下有未连的点时加入图案 */
    private boolean addCellAt(float x, float y) {
        // A third of the width: width 900 gives cells of 300.
        float cellSize = getWidth() / 3f;
        // Integer truncation maps x between -300 and 0 to column 0, so the distance check below is
        // what rejects such points.
        int column = (int) (x / cellSize), row = (int) (y / cellSize);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return false;
        }
        float dx = x - (column + 0.5f) * cellSize, dy = y - (row + 0.5f) * cellSize;
        PatternCell cell = PatternCell.of(row, column);
        // The hit zone is a circle of radius cellSize/3 around the center: with cells of 300 and
        // cell 0 centered at (150, 150), (240, 150) hits but (260, 150) misses. A cell already
        // used is skipped, so a path may cross it.
        if (dx * dx + dy * dy > cellSize * cellSize / 9 || pattern.contains(cell)) {
            return false;
        }
        pattern.add(cell);
        if (onPatternListener != null) {
            onPatternListener.onPatternCellAdded(new ArrayList<PatternCell>(pattern));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellSize = getWidth() / 3f;
        // Red for a wrong result, otherwise the fixed accent color for the pattern.
        int color = displayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x33, 0xB5, 0xE5);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                paint.setStyle(Paint.Style.STROKE);
                // Cells in the pattern get the mode color, others light gray; the circles have
                // radius cellSize/4, smaller than the hit radius.
                paint.setColor(pattern.contains(PatternCell.of(i, j)) ? color : Color.LTGRAY);
                canvas.drawCircle((j + 0.5f) * cellSize, (i + 0.5f) * cellSize, cellSize / 4, paint);
            }
        }
        paint.setColor(color);
        // Segments join consecutive cells in drawing order; no line follows the finger's current
        // position.
        for (int k = 1; k < pattern.size(); k++) {
            PatternCell a = pattern.get(k - 1), b = pattern.get(k);
            canvas.drawLine((a.column + 0.5f) * cellSize, (a.row + 0.5f) * cellSize,
                    (b.column + 0.5f) * cellSize, (b.row + 0.5f) * cellSize, paint);
        }
    }
}
