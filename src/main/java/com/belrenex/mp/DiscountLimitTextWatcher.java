package com.belrenex.mp;

import android.text.Editable;
import android.text.TextWatcher;

class DiscountLimitTextWatcher implements TextWatcher {
    final DiscountRuleActivity activity;
    /**
     * Caret position to restore after the text is rewritten.
     */
    int cursor = 0;

    DiscountLimitTextWatcher(DiscountRuleActivity discountRuleActivity) {
        this.activity = discountRuleActivity;
    }

    public void afterTextChanged(Editable editable) {
        // A two-digit entry with a leading zero loses that zero, e.g. "05" becomes "5".
        if (editable.toString().length() == 2) {
            if (editable.charAt(0) == '0') {
                editable.delete(0, 1);
                this.activity.couponLimitCountInput.setSelection(1);
            }
        }
        // The "0" prefix makes empty text parse as 0. Parsed as a double, a number past int's range
        // becomes Integer.MAX_VALUE and is clamped below.
        int value = (int) Double.parseDouble("0" + editable.toString());
        // Text equal to the bar's progress came from the seek bar listener, so it is not fed back.
        if (!editable.toString().equals(String.valueOf(this.activity.couponLimitBar.getProgress()))) {
            // Values over the max are clamped, e.g. max 50 and "75" becomes "50", caret at the
            // end.
            if (value > this.activity.couponLimitBar.getMax()) {
                value = this.activity.couponLimitBar.getMax();
                editable.replace(0, editable.length(), String.valueOf(value));
                this.cursor = editable.length();
            }
            this.activity.couponLimitCountInput.setSelection(this.cursor);
            this.activity.couponLimitBar.setProgress(value);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // count counts replaced characters. A delete leaves the caret at start; a typed character
        // puts it one past.
        if (count > 0) {
            this.cursor = start;
        } else {
            this.cursor = start + 1;
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
