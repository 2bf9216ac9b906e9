/*
 * Shows four income rows for day, week, month and year, each with its own title, icon and amount.
 * Titles and icons are fixed in the constructor in that order, and position i pairs title i, icon
 * i and amounts entry i.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.List;

public class IncomeAmountAdapter extends BaseAdapter {

	/**
	 * Filled in the constructor in the order day, week, month, year, matching icons.
	 */
	private List<String> titles = new ArrayList<String>();
	private List<Integer> icons;
	/**
	 * Supplied by the caller and must hold at least four entries in the same order as titles.
	 */
	private List<String> amounts;
	private LayoutInflater inflater;
	public IncomeAmountAdapter(List<String> amounts, Context context){
		titles.add("日收入");
		titles.add("周收入");
		titles.add("月收入");
		titles.add("年收入");

		icons = new ArrayList<Integer>();
		icons.add(R.drawable.income_day);
		icons.add(R.drawable.income_week);
		icons.add(R.drawable.income_month);
		icons.add(R.drawable.income_year);

		this.amounts=amounts;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// Always four rows, whatever the size of amounts.
		return 4;
	}
	@Override
	public Object getItem(int position) {
		// Returns the amount string, not the title.
		return amounts.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IncomeViewHolder holder;
		if (convertView == null) {
			holder = new IncomeViewHolder();
			convertView = inflater.inflate(R.layout.item_amount, null);
			holder.timeText = (TextView)convertView.findViewById(R.id.tv_time);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (IncomeViewHolder)convertView.getTag();
		}

		holder.iconView.setImageResource(icons.get(position));

		holder.timeText.setText(titles.get(position));

		// An amount of "120" is shown as "120元".
		holder.moneyText.setText(amounts.get(position)+"元");

		return convertView;
	}

	private final class IncomeViewHolder {
		public TextView timeText;
		public TextView moneyText;
		public ImageView iconView;
	}
}
