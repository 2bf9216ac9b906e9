/*
 * Keeps one coupon row's check state in the activity's coupon list: each toggle writes the new
 * Boolean under "couponChecked" into the row map at the position fixed when the listener was made.
 */
package com.belrenex.mp;

import android.widget.CompoundButton;

class CouponCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CouponListActivity.CouponAdapter adapter;
    final int position;

    CouponCheckChangeListener(CouponListActivity.CouponAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.adapter.activity.coupons.get(this.position).put("couponChecked", Boolean.valueOf(isChecked));
    }
}
