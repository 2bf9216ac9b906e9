package com.belrenex.mp;

import android.widget.CompoundButton;

import java.util.HashMap;

/**
 * Writes a row's checkbox state into that coupon's map under "couponChecked".
 */
class CouponCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CouponListActivity.CouponAdapter adapter;
    final int position;

    /**
     * The position is fixed here, so a row reused for another item needs a new listener.
     */
    CouponCheckChangeListener(CouponListActivity.CouponAdapter couponAdapter, int i) {
        this.adapter = couponAdapter;
        this.position = i;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ((HashMap) this.adapter.activity.coupons.get(this.position)).put("couponChecked", Boolean.valueOf(z));
    }
}
