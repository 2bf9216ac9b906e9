/*
 * Long-press step that starts a drag on DragGridView: if an item view was captured, it sets
 * isDrag, vibrates for 50 ms, hides that item and shows its bitmap at the touch-down point.
 */
package com.belrenex.mp.widget;

import android.view.View;

class DragLongPressRunnable implements Runnable
{
  final DragGridView view;

  DragLongPressRunnable(DragGridView dragView)
  {

    view = dragView;
  }

  public void run()
  {
    if (view.dragItemView != null)
    {
      view.isDrag = true;
      //震动一下
      view.vibrator.vibrate(50);
      //隐藏该item
      view.dragItemView.setVisibility(View.INVISIBLE);
      view.showDragImage(view.dragBitmap, view.downX, view.downY);
    }
  }
}
