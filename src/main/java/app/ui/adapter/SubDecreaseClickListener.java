/*
 * Handles the minus button on a menu row, lowering the dish's quantity by one in place. It updates
 * the row's number, hides the controls when the quantity reaches 0, and then has the activity
 * update its numbers and refresh the cart.
 */
package app.ui.adapter;

import android.view.View;

import com.belrenex.mp.bean.OrderBean;

class SubDecreaseClickListener implements View.OnClickListener {
    final ShopOrderSubAdapter adapter;
    final OrderBean order;
    final ShopOrderSubAdapter.SubDishViewHolder holder;

    SubDecreaseClickListener(ShopOrderSubAdapter adapter, OrderBean order, ShopOrderSubAdapter.SubDishViewHolder holder) {
        this.adapter=adapter;
        this.order = order;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Reads the quantity from the bean rather than the text; the minus button is hidden at 0,
        // so a press normally starts at 1 or more.
        int count = order.getNumber();
        order.setNumber(count - 1);

        holder.numberText.setText("" + (count - 1));
        // Going from 1 to 0 hides the controls with INVISIBLE, which keeps their space, while
        // getView uses GONE for the same state.
        if (count == 1) {
            adapter.setControlsVisibility(holder, View.INVISIBLE);
        }

        adapter.activity.updateNumbers(adapter.orders);
        adapter.activity.refreshCart();
    }
}
