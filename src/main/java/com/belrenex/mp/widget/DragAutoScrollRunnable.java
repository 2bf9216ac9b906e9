/*
 * Auto-scrolls a DragGridView while an item is dragged near its edges. Below downScrollBorder the
 * offset is -80 and above upScrollBorder it is 80, and in both cases view.scrollRunnable is posted
 * again after 25 ms. Between the borders the pending callbacks are removed. Each run reports the
 * drag position and scrolls the dragged row to its current top plus the offset.
 */
package com.belrenex.mp.widget;

import android.view.View;

class DragAutoScrollRunnable implements Runnable
{
  DragAutoScrollRunnable(DragGridView dragView)
  {

    view = dragView;
  }

  final DragGridView view;

  public void run()
  {
    int scroll = 0;
    if (view.moveY > view.downScrollBorder)
    {
      scroll = -80;
      view.handler.postDelayed(view.scrollRunnable, 25);
    }
    else if (view.moveY < view.upScrollBorder)
    {
      scroll = 80;
      view.handler.postDelayed(view.scrollRunnable, 25);
    }
    else
    {
      scroll = 0;
      view.handler.removeCallbacks(view.scrollRunnable);
    }

    view.onDragPositionChanged(view.moveX, view.moveY);
    View firstView = view.getChildAt(view.dragPosition - view.getFirstVisiblePosition());
    view.smoothScrollToPositionFromTop(view.dragPosition, scroll + firstView.getTop());

  }

}
