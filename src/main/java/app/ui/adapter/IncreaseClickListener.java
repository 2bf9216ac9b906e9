/*
 * Handles the plus button on one dish row of the cart list, raising the row's quantity by one. It
 * refreshes the row's number and line price, then pushes the adapter's totals and order list to
 * the activity.
 */
package app.ui.adapter;

import android.view.View;

import com.belrenex.mp.bean.OrderBean;

import app.core.NumberFormatUtils;

class IncreaseClickListener implements View.OnClickListener {
	final ShopOrderDishAdapter adapter;
	final ShopOrderDishAdapter.DishViewHolder holder;
	final int position;
	final OrderBean orderBean;

	IncreaseClickListener(ShopOrderDishAdapter adapter, ShopOrderDishAdapter.DishViewHolder holder, int position, OrderBean orderBean) {
		this.adapter=adapter;
		this.holder = holder;
		this.position = position;
		this.orderBean = orderBean;
	}

	@Override
	public void onClick(View v) {
		// The current count comes from the row's text, which getView set from the bean's number.
		int count = Integer.parseInt(holder.numberText.getText().toString());
		adapter.orders.get(position).setNumber(count + 1);
		holder.numberText.setText(String.valueOf(count + 1));

		// orderBean is the same object as orders.get(position), so getNumber returns the raised
		// count; with count 2 and price 5 this shows 3 × 5 = 15 formatted as money.
		holder.priceText.setText(String.format("%s元", NumberFormatUtils.formatMoney(orderBean.getNumber() * orderBean.getGoodbean().getPrice())));

		adapter.activity.updateTotals(adapter.getTotalPrice(), adapter.getTotalCount());
		adapter.activity.refreshNumbers(adapter.orders);
	}

}
