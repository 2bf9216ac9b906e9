package com.belrenex.mp;

import android.widget.SeekBar;

class DiscountSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final DiscountRuleActivity activity;

    DiscountSeekBarListener(DiscountRuleActivity discountRuleActivity) {
        this.activity = discountRuleActivity;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Only user drags write the text. The text watcher's own setProgress calls arrive with fromUser
     * false, so the two never loop. The caret then goes to the end.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            this.activity.couponLimitCountInput.setText(String.valueOf(progress));
            this.activity.couponLimitCountInput.requestFocus();
            this.activity.couponLimitCountInput.setSelection(this.activity.couponLimitCountInput.getText().toString().length());
        }
    }
}
