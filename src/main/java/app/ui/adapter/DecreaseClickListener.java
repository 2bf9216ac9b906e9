/*
 * Handles the minus button on one dish row of the cart list. It lowers the quantity shown in the
 * row's number text by one and drops the row once the quantity reaches zero. Both paths then push
 * the adapter's new totals and order list back to the activity.
 */
package app.ui.adapter;

import android.view.View;

import com.belrenex.mp.bean.OrderBean;

import app.core.NumberFormatUtils;

class DecreaseClickListener implements View.OnClickListener {
	final ShopOrderDishAdapter adapter;
	final ShopOrderDishAdapter.DishViewHolder holder;
	/**
	 * Index into adapter.orders captured when the row was bound; the next getView binds a new
	 * listener with a fresh index.
	 */
	final int position;
	final OrderBean orderBean;

	DecreaseClickListener(ShopOrderDishAdapter adapter, ShopOrderDishAdapter.DishViewHolder holder, int position, OrderBean orderBean) {
		this.adapter=adapter;
		this.holder = holder;
		this.position = position;
		this.orderBean = orderBean;
	}

	@Override
	public void onClick(View v) {
		// 设置数量
		int count = Integer.parseInt(holder.numberText.getText().toString());
		adapter.orders.get(position).setNumber(count - 1);

		// With count 3 the number becomes 2 and the price is 2 × unit price; orderBean is the same
		// object as orders.get(position), so getNumber already returns the new value.
		if (count > 1) {
			holder.numberText.setText(String.valueOf(count - 1));
			holder.priceText.setText(String.format("%s元", NumberFormatUtils.formatMoney(orderBean.getNumber() * orderBean.getGoodbean().getPrice())));
		} else {
			// At count 1 the number drops to 0 and the row is removed; notifyDataSetChanged
			// rebinds every row so later positions shift down.
			adapter.orders.remove(position);
			adapter.notifyDataSetChanged();
		}

		// Runs after any removal, so the totals leave out the removed row.
		adapter.activity.updateTotals(adapter.getTotalPrice(), adapter.getTotalCount());
		adapter.activity.refreshNumbers(adapter.orders);

		if (adapter.orders.size() == 0) {
			adapter.activity.clearCart();
		}
	}

}
