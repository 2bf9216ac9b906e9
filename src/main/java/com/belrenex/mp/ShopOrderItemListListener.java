/*
 * Turns the getItemList response into the ordering screen's product rows. onResponse casts the
 * response to ItemListResponse and passes it to handleItemList. That method gives it to
 * ResponseHandler.handle, then on code 0 wraps each item as an OrderBean, copies quantities from
 * orderList and redraws the product list. An empty list or a non-zero code shows a toast instead.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.ItemAddUpdateRequestData;
import com.belrenex.mp.bean.ItemListResponse;
import com.belrenex.mp.bean.OrderBean;

import java.util.ArrayList;

import util.ResponseHandler;

class ShopOrderItemListListener implements Response.Listener {
    final ShopOrderActivity activity;

    ShopOrderItemListListener(final ShopOrderActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onResponse(final Object response) {
        // The listener is declared without a type argument, so this cast relies on
        // ShopOrderActivity building the request with ItemListResponse.class.
        final ItemListResponse itemListResponse = (ItemListResponse) response;
        handleItemList(itemListResponse);
    }

    public void handleItemList(final ItemListResponse itemListResponse) {
        // ResponseHandler.handle runs before the code check, on every response including failures.
        ResponseHandler.handle( activity, itemListResponse);
        if (0 == itemListResponse.getCode()) {
            final ArrayList<ItemAddUpdateRequestData> receivedItems = itemListResponse.getData()
                    .getList();
            // A null list and an empty list both count as no products.
            if (receivedItems!=null&&(receivedItems.size()!=0)) {
                // Items are appended, and the loop then wraps every entry in requestItems, not
                // only the new ones. So orders and visibleOrders must start empty or earlier items
                // appear twice.
                activity.requestItems.addAll(receivedItems);
                for (final ItemAddUpdateRequestData good : activity.requestItems) {
                    final OrderBean order = new OrderBean();
                    order.setGoodbean(good);
                    // Every order starts at quantity 0 until updateNumbers applies the quantities
                    // held in orderList.
                    order.setNumber(0);
                    activity.orders.add(order);
                    activity.visibleOrders.add(order);
                }
                activity.updateNumbers(activity.orderList);
                activity.orderAdapter.notifyDataSetChanged();
                // The cart is refreshed only when fromSubmit is set.
                if (activity.fromSubmit) {
                    activity.refreshCart();
                }
            }else{
                Toast.makeText(activity,"请添加商品后使用本功能",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity,itemListResponse.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }
}
