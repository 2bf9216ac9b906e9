/*
 * Lists orders from a search response, showing amount, creation date, staff name, settlement state
 * and a pay-type icon for each. Row views are reused through a tag-held view holder, so each field
 * is set on every bind to overwrite the old row's values.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrenex.mp.bean.SearchOrderResponse;
import com.xiaoyi.ciba.R;

import java.util.List;

public class SearchOrderAdapter extends BaseAdapter {
	
	private List<SearchOrderResponse.SearchOrderData.Order> orders;
	private Context context;
	private LayoutInflater inflater;
	public SearchOrderAdapter(List<SearchOrderResponse.SearchOrderData.Order> orders, Context context){
		this.orders=orders;
		this.context=context;
		inflater = LayoutInflater.from(context);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchOrderResponse.SearchOrderData.Order order = orders.get(position);
		OrderViewHolder holder;
		if (convertView == null) {
			holder = new OrderViewHolder();
			convertView = inflater.inflate(R.layout.item_analysis, null);

			holder.priceLabel = (TextView) convertView.findViewById(R.id.tv_original_price);
			holder.yearText = (TextView) convertView.findViewById(R.id.tv_year);
			holder.discountText = (TextView) convertView.findViewById(R.id.tv_discount);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
			holder.payTypeIcon = (ImageView) convertView.findViewById(R.id.image_type);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		holder.priceLabel.setText("订单金额：");
		// Prefixing an empty string turns the receipt amount into its text form.
		holder.discountText.setText(""+order.getReceiptAmount());
		holder.yearText.setText(order.getDateCreated());
		holder.nameText.setText(order.getStaffName());

		// Status 1 shows the settled label with its background; any other value shows the
		// settle-now label.
		if(order.getStatus() == 1){
			holder.statusText.setText("已结算");
			holder.statusText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_tv_status_deal));
		}else{
			holder.statusText.setText("去结算");
			holder.statusText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_myorder));
		}

		// Pay type 1 uses member_pay, 4 cash_pay, 5 wx_pay and 6 alipay; any other code falls to
		// the default drawable.
		switch (order.getPayType()){
			case 1: // 会员卡支付
				holder.payTypeIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.member_pay));
				break;
			case 4:
				holder.payTypeIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.cash_pay));
				break;
			case 5:
				holder.payTypeIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.wx_pay));
				break;
			case 6:
				holder.payTypeIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.alipay));
				break;
			default:
				holder.payTypeIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.shape_tv_status_deal));
				break;
		}

		return convertView;
	}

	private final class OrderViewHolder {
		public TextView priceLabel;
		public TextView yearText;
		public TextView discountText;
		public TextView nameText;
		public TextView statusText;
		public ImageView payTypeIcon;
	}


}
