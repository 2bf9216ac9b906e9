/*
 * Touch handler for the QrcodeIncomeActivity histogram: the touch x picks one of seven bars. That
 * bar is set to 1 in selectedBars and the rest to 0, and the array is passed to histogramView.
 */
package com.belrenex.mp;

import android.view.MotionEvent;
import android.view.View;

class QrcodeTouchListener implements View.OnTouchListener {
	final QrcodeIncomeActivity activity;

	QrcodeTouchListener(QrcodeIncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Width 830 gives a space of 100, so bar 1 matches x from 201 to 259; a touch between
		// windows changes nothing.
		int space = (view.getWidth() - 30) / 8;
		int x = (int) motionEvent.getX();
		// Select the bar whose position lies within 30px of the touch
		for (int i = 0; i < 7; i++) {
			if (x > space * (i + 1) + 30 - 30
					&& x < space * (i + 1) + 30 + 30) {
				activity.selectedBars[i] = 1;
				for (int m = 0; m < 7; m++) {
					if (m != i) {
						activity.selectedBars[m] = 0;
					}
				}
				activity.histogramView.setText(activity.selectedBars);
			}
		}
		// Returning false leaves the touch unconsumed.
		return false;
	}

}
