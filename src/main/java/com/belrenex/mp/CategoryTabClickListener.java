/*
 * Handles a click on the "all" category entry of the order screen. When another category is
 * selected, it clears that row's highlight and makes tagAllLayout the current selection. It then
 * shows every order again by copying the full orders list into visibleOrders, and highlights the
 * all entry through categoryNameText and indicatorView.
 */
package com.belrenex.mp;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.xiaoyi.ciba.R;

class CategoryTabClickListener implements View.OnClickListener {
    final ShopOrderActivity activity;

    CategoryTabClickListener(final ShopOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Clicking while the all entry is already selected does nothing.
        if (activity.currentTagView!=activity.tagAllLayout) {
            activity.currentTagView.findViewById(R.id.viewIndicator).setBackgroundColor(Color.TRANSPARENT);
            ((TextView) activity.currentTagView.findViewById(R.id.tv_category_name)).setTextColor(activity.getResources().getColor(R.color.color_font_dark));
            activity.currentTagView = activity.tagAllLayout;
            activity.visibleOrders.clear();
            activity.visibleOrders.addAll(activity.orders);
            activity.orderAdapter.notifyDataSetChanged();

            activity.categoryNameText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            activity.indicatorView.setBackgroundResource(R.drawable.shop_order_indicator);
        }

    }
}
