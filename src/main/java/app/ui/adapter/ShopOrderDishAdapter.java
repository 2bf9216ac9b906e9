/*
 * Backs the cart list where each dish row shows its name, line price and quantity with minus and
 * plus buttons. The orders list and activity are package-visible so the click listeners can change
 * quantities, remove rows and push totals back to the activity. getTotalPrice and getTotalCount
 * sum over the same list and are read after every change.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.core.NumberFormatUtils;

import com.belrenex.mp.ShopOrderActivity;
import com.belrenex.mp.bean.OrderBean;
import com.belrenex.mp.widget.IconFontTextView;
import com.xiaoyi.ciba.R;

import java.util.List;

@SuppressLint("InflateParams")
public class ShopOrderDishAdapter extends BaseAdapter implements ListAdapter {
	/**
	 * Shared with the click listeners, which change numbers and remove entries in place.
	 */
	List<OrderBean> orders;
	private Context context;
	private LayoutInflater inflater;
	ShopOrderActivity activity;
	/**
	 * Starts at -1 and is not read or written by any method here.
	 */
	private int selectedPosition = -1;

	public ShopOrderDishAdapter(List<OrderBean> orders, Context context,ShopOrderActivity activity){
		this.orders=orders;
		this.context=context;
		this.activity=activity;
		inflater = LayoutInflater.from(this.context);
	}
	@Override
	public int getCount() {
		return orders.size();
	}
	
	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final OrderBean orderBean = orders.get(position);
		final DishViewHolder holder;
		if (convertView == null) {
			holder = new DishViewHolder();
			convertView = inflater.inflate(R.layout.item_shop_order_dishes_pop, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_order_product_title2);

			holder.numberText = (TextView) convertView.findViewById(R.id.tv_order_num2);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_product_single_price2);
			holder.subButton = (IconFontTextView) convertView.findViewById(R.id.img_order_sub2);
			holder.addButton = (IconFontTextView) convertView.findViewById(R.id.img_order_add2);
			convertView.setTag(holder);
		} else {
			holder = (DishViewHolder) convertView.getTag();
		}
		holder.nameText.setText(orderBean.getGoodbean().getName());
		// Line price is quantity × unit price; 2 at 3.5 shows 7.0 formatted as money.
		holder.priceText.setText(String.format("%s元", NumberFormatUtils.formatMoney(orderBean.getNumber() * orderBean.getGoodbean().getPrice())));
		holder.numberText.setText(String.valueOf(orderBean.getNumber()));
		// New listeners are bound on every bind because a recycled view may now show another
		// position.
		holder.addButton.setOnClickListener(new IncreaseClickListener(this, holder, position, orderBean));

		holder.subButton.setOnClickListener(new DecreaseClickListener(this, holder, position, orderBean));

		return convertView;
	}

    /**
     * Sums quantity × unit price over all orders; zero-quantity entries add nothing, and an empty
     * list gives 0.
     */
    public double getTotalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getNumber() != 0) {
                totalPrice += orders.get(i).getNumber() * orders.get(i).getGoodbean().getPrice();
            }
        }
        return totalPrice;
    }

    /**
     * Sums quantities, so two dishes at 2 and 3 give 5.
     */
    public int getTotalCount() {
        int totalCount = 0    ;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getNumber() != 0) {
                totalCount += orders.get(i).getNumber();
            }
        }
        return totalCount;
    }
	final class DishViewHolder {
		public TextView nameText;
		public TextView numberText;
		public TextView priceText;
        public IconFontTextView subButton;
        public IconFontTextView addButton;

        /**
         * The private constructor means only code inside ShopOrderDishAdapter can create holders.
         */
        private DishViewHolder() {}
    }
}
