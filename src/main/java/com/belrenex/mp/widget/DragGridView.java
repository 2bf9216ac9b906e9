/*
 * Grid that lets the user hold an item and move it to another cell. On press, dispatchTouchEvent
 * records the touch point, the item under it and a bitmap copy of that item, and schedules
 * longPressRunnable one second later; moving off the item first, or lifting, removes it. While
 * isDrag is true, onTouchEvent takes over: each move redraws the floating bitmap and posts
 * scrollRunnable, and lifting ends the drag and shows the item again. The package-visible fields
 * are shared with the runnables built from this view, and onDragPositionChanged reports each swap
 * to the OnChangeListener.
 */
package com.belrenex.mp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * 可拖动的网格：长按抬起一项，拖动时把它换到手指下的格子，靠近上下边缘时自动滚动。
 */
public class DragGridView extends GridView {
    /** 交换两项的数据（由持有数据的一方实现） */
    public interface OnChangeListener {
        void onChange(int from, int to);
    }

    /**
     * Bound to the thread that builds the view; both runnables go through it, so removeCallbacks
     * here cancels whichever is still pending.
     */
    final Handler handler = new Handler();
    final Runnable scrollRunnable = new DragAutoScrollRunnable(this);
    private final Runnable longPressRunnable = new DragLongPressRunnable(this);
    final Vibrator vibrator;
    private OnChangeListener onChangeListener;
    /**
     * Only ever cleared in this class, so it is set to true from outside; while false, touches get
     * normal GridView handling.
     */
    boolean isDrag;
    /**
     * View of the item being dragged; after each swap it points at the view at the target
     * position, which is the one hidden.
     */
    View dragItemView;
    Bitmap dragBitmap;
    /**
     * Adapter position of the dragged item; after a swap it becomes the target, so the next swap
     * starts from the new place.
     */
    int dragPosition;
    /**
     * View-local coordinates: down is where the press began, move is the latest finger point.
     */
    int downX, downY, moveX, moveY;
    /**
     * A quarter and three quarters of the height, taken again at each press; a height of 800 gives
     * 200 and 600.
     */
    int upScrollBorder, downScrollBorder;
    /**
     * Finger offset inside the item at press time, subtracted when drawing so the bitmap keeps the
     * same grip: item left 100 and press x 130 give 30, so a finger at 250 draws the bitmap at
     * 220.
     */
    private int offsetX, offsetY;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Multi-touch actions, such as a second finger going down, match no case and pass straight
        // through.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = moveX = (int) ev.getX();
                downY = moveY = (int) ev.getY();
                // INVALID_POSITION between items or past the last one; then nothing is captured or
                // scheduled.
                dragPosition = pointToPosition(downX, downY);
                if (dragPosition == AdapterView.INVALID_POSITION) {
                    return super.dispatchTouchEvent(ev);
                }
                // Child index is the position minus the first visible position, because the grid
                // only holds views for what is on screen.
                dragItemView = getChildAt(dragPosition - getFirstVisiblePosition());
                offsetX = downX - dragItemView.getLeft();
                offsetY = downY - dragItemView.getTop();
                upScrollBorder = getHeight() / 4;
                downScrollBorder = getHeight() * 3 / 4;
                // Copy the item's drawing cache into a separate bitmap before destroyDrawingCache
                // drops it; when the cache is null, dragBitmap stays null and dispatchDraw paints
                // nothing.
                dragItemView.setDrawingCacheEnabled(true);
                Bitmap cache = dragItemView.getDrawingCache();
                dragBitmap = cache == null ? null : Bitmap.createBitmap(cache);
                dragItemView.destroyDrawingCache();
                // Runs after 1000 ms unless the move check below or up/cancel removes it first.
                handler.postDelayed(longPressRunnable, 1000);
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getX();
                moveY = (int) ev.getY();
                // Before a drag starts, leaving the pressed item's bounds cancels the pending long
                // press, so scrolling the grid does not pick an item up.
                if (!isDrag && dragItemView != null && (moveX < dragItemView.getLeft() || moveX > dragItemView.getRight()
                        || moveY < dragItemView.getTop() || moveY > dragItemView.getBottom())) {
                    handler.removeCallbacks(longPressRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel always removes both runnables, whether or not a drag happened.
                handler.removeCallbacks(longPressRunnable);
                handler.removeCallbacks(scrollRunnable);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Outside a drag the grid scrolls and handles clicks as usual.
        if (!isDrag) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Redraw so dispatchDraw paints the bitmap at the new moveX/moveY; scrollRunnable
                // is posted on every move, so it can be queued more than once.
                invalidate();
                handler.post(scrollRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // End the drag: show the dragged item's view again and drop the floating bitmap.
                isDrag = false;
                if (dragItemView != null) {
                    dragItemView.setVisibility(View.VISIBLE);
                }
                dragBitmap = null;
                invalidate();
                break;
        }
        // Consuming every event during a drag keeps the GridView from scrolling or firing clicks
        // meanwhile.
        return true;
    }

    /** 显示跟随手指的拖动图像 */
    void showDragImage(Bitmap bitmap, int x, int y) {
        // The bitmap is only painted while isDrag is true.
        dragBitmap = bitmap;
        moveX = x;
        moveY = y;
        invalidate();
    }

    /** 把拖动的项换到 (x, y) 下的格子 */
    void onDragPositionChanged(int x, int y) {
        // A swap needs a valid cell other than the current one and a listener. Example: dragging
        // item 2 over cell 5 calls onChange(2, 5), shows the old view, hides the view at 5 and
        // sets dragPosition to 5.
        int position = pointToPosition(x, y);
        if (position != AdapterView.INVALID_POSITION && position != dragPosition && onChangeListener != null) {
            onChangeListener.onChange(dragPosition, position);
            dragItemView.setVisibility(View.VISIBLE);
            // The target came from pointToPosition, so it is on screen and has a child view.
            dragItemView = getChildAt(position - getFirstVisiblePosition());
            dragItemView.setVisibility(View.INVISIBLE);
            dragPosition = position;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the floating bitmap lies on top; its top-left is the finger
        // point minus the grip offset.
        super.dispatchDraw(canvas);
        if (isDrag && dragBitmap != null) {
            canvas.drawBitmap(dragBitmap, moveX - offsetX, moveY - offsetY, null);
        }
    }
}
