/*
 * Maps the x position of a touch on the histogram to one of seven bars, marks that bar 1 and the
 * rest 0 in selectedBars, and hands the array to the histogram.
 */
package com.belrenex.mp;

import android.view.MotionEvent;
import android.view.View;

class GoodsIncomeTouchListener implements View.OnTouchListener {
    final GoodsIncomeActivity activity;

    GoodsIncomeTouchListener(GoodsIncomeActivity goodsIncomeActivity) {
        this.activity = goodsIncomeActivity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The width less 30 is split into eight slots; bar i is hit when x lies strictly between
        // (i+1)*slot and (i+1)*slot+60, e.g. width 830 gives slot 100 and bar 0 for x 101 to 159.
        int width = (view.getWidth() - 30) / 8;
        int x = (int) motionEvent.getX();
        for (int i = 0; i < 7; i++) {
            if (x > ((i + 1) * width) + 30 - 30 && x < ((i + 1) * width) + 30 + 30) {
                this.activity.selectedBars[i] = 1;
                for (int i2 = 0; i2 < 7; i2++) {
                    if (i != i2) {
                        this.activity.selectedBars[i2] = 0;
                    }
                }
                this.activity.histogram.setText(this.activity.selectedBars);
            }
        }
        // Returning false leaves the touch unconsumed for the view's own handling.
        return false;
    }
}
