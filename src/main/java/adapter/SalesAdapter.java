/*
 * Feeds a list view with one row per sale entry from the list given at construction, in that
 * list's order. getView inflates a row only when no recycled view is passed, then fills its three
 * text views from the entry at that position. getCount and getItem read the same list, so the view
 * must be told with notifyDataSetChanged after the list changes.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrenex.mp.bean.SaleLastDaysResponse;
import com.xiaoyi.ciba.R;

import java.util.List;

import app.core.NumberFormatUtils;

/**
 * 销售排行的行：日期、单数、金额，按列表当前的顺序。
 */
public class SalesAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes to the caller's list show on the next redraw.
     */
    private final List<SaleLastDaysResponse.SaleLastDayList.SaleLastDay> sales;
    private final LayoutInflater inflater;

    public SalesAdapter(List<SaleLastDaysResponse.SaleLastDayList.SaleLastDay> sales, Context context) {
        this.sales = sales;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return sales.size();
    }

    @Override
    public Object getItem(int position) {
        return sales.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sales, parent, false);
        }
        // The rank is the position plus one, so the first entry reads "1. " and then its date. The
        // count gets the 单 suffix, and the total gets a yuan sign before
        // NumberFormatUtils.formatMoney's text.
        SaleLastDaysResponse.SaleLastDayList.SaleLastDay sale = sales.get(position);
        ((TextView) convertView.findViewById(R.id.tv_sale_date)).setText((position + 1) + ". " + sale.getDate());
        ((TextView) convertView.findViewById(R.id.tv_sale_count)).setText(sale.getCount() + "单");
        ((TextView) convertView.findViewById(R.id.tv_sale_total)).setText("￥" + NumberFormatUtils.formatMoney(sale.getTotal()));
        return convertView;
    }
}
