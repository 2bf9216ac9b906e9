/*
 * Switches the sales list between its two tabs: the rank button sorts by count through
 * applyCountSort, and any other checked id sorts by total through applyTotalSort. Each switch
 * recolours the two radio buttons and installs a new SalesAdapter over displaySales, so the list
 * view is rebuilt from the freshly sorted rows.
 */
package com.belrenex.mp;

import android.widget.RadioGroup;

import com.xiaoyi.ciba.R;

import adapter.SalesAdapter;

class SalesTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SalesListActivity activity;

    SalesTabCheckListener(final SalesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public  void onCheckedChanged(final RadioGroup group, final int id) {
        if (id == R.id.btn_sale_rank) {
            activity.rankRadio.setTextColor(activity.getResources().getColor(
                    R.color.radio_button_selected_color));
            activity.volumeRadio.setTextColor(activity.getResources().getColor(
                    R.color.black));
            activity.applyCountSort();
            // The new adapter replaces activity.adapter, so later notifyDataSetChanged calls made
            // through that field reach this adapter.
            activity.adapter = new SalesAdapter(
                    activity.displaySales, activity.getBaseContext());
            activity.salesListView.setAdapter(activity.adapter);
        } else {
            activity.volumeRadio.setTextColor(activity.getResources().getColor(
                    R.color.radio_button_selected_color));
            activity.rankRadio.setTextColor(activity.getResources().getColor(
                    R.color.black));
            activity.applyTotalSort();
            activity.adapter = new SalesAdapter(
                    activity.displaySales, activity.getBaseContext());
            activity.salesListView.setAdapter(activity.adapter);
        }
    }
}
