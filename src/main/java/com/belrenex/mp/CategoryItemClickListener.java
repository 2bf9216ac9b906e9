/*
 * Handles a tap on a category row in the order screen's list. It moves the highlight from the
 * previously selected row view to the tapped one and records the tapped row's tag. It then refills
 * the activity's visible order list with what filterByTag returns for that tag and tells the order
 * adapter to redraw. All state lives on the ShopOrderActivity passed in, so currentTagView must
 * already point at a row view before the first tap.
 */
package com.belrenex.mp;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.xiaoyi.ciba.R;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final ShopOrderActivity activity;

    CategoryItemClickListener(final ShopOrderActivity activity) {
        this.activity = activity;


    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Tapping the row that is already selected does nothing, so the list is not rebuilt.
        if ( activity.currentTagView != view) {
            activity.currentTagView.findViewById(R.id.viewIndicator).setBackgroundColor(Color.TRANSPARENT);
            ((TextView) activity.currentTagView.findViewById(R.id.tv_category_name)).setTextColor(activity.getResources().getColor(R.color.color_font_dark));
            activity.currentTagView = view;
            activity.currentTag = activity.tags.get(position).getTag();

            // The list is cleared and refilled in place, then notifyDataSetChanged redraws it from
            // the new contents.
            activity.visibleOrders.clear();
            activity.visibleOrders.addAll(activity.filterByTag(activity.currentTag));
            Log.i("TAGGG","tag==="+activity.currentTag);
            Log.i("TAGGG",activity.visibleOrders.size()+"size");
            Log.i("TAGGG",activity.filterByTag(activity.currentTag).size()+activity.currentTag);
            Log.i("TAGGG","mOrderBeanList=="+((activity.visibleOrders.toString())));
            activity.orderAdapter.notifyDataSetChanged();
            // An empty result still redraws the list, now blank, and a short toast tells the user
            // the category has no items.
            if (activity.visibleOrders.size()==0){
                Toast.makeText(activity,"当前分类下没有商品",Toast.LENGTH_SHORT).show();
            }
            view.findViewById(R.id.viewIndicator).setBackgroundResource(R.drawable.shop_order_indicator);
            ((TextView) view.findViewById(R.id.tv_category_name)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        }
    }
}
