/*
 * Lists each day's sales for the last DAYS days, asked for once in onCreate with
 * SalesListResponseListener given this activity. The ListView's SalesAdapter is bound to
 * displaySales, not sortableSales. buildDisplayList copies sortableSales into displaySales and
 * orders the copy by date, and applyCountSort and applyTotalSort re-sort that copy in place; none
 * of them notify the adapter, so the caller must. The tab group is handled by
 * SalesTabCheckListener.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.SaleLastDaysResponse;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.SalesAdapter;
import app.core.GsonRequest;

/**
 * 销售排行：最近几天每天的销售，按单数或按金额排序。
 */
public class SalesListActivity extends Activity {
    static final int DAYS = 7;

    /**
     * sortableSales keeps the order it was filled in; displaySales is the only list the adapter
     * reads and the only one sorted.
     */
    List<SaleLastDaysResponse.SaleLastDayList.SaleLastDay> sortableSales = new ArrayList<>();
    List<SaleLastDaysResponse.SaleLastDayList.SaleLastDay> displaySales = new ArrayList<>();
    SalesAdapter adapter;
    ListView salesListView;
    RadioButton rankRadio;
    RadioButton volumeRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_list);
        salesListView = (ListView) findViewById(R.id.lv_sales);
        rankRadio = (RadioButton) findViewById(R.id.btn_sale_rank);
        volumeRadio = (RadioButton) findViewById(R.id.btn_sale_volume);
        adapter = new SalesAdapter(displaySales, getBaseContext());
        salesListView.setAdapter(adapter);
        ((RadioGroup) findViewById(R.id.rg_sales_tab)).setOnCheckedChangeListener(new SalesTabCheckListener(this));
        Map<String, Integer> data = new HashMap<>();
        // The request body carries {"days": 7}.
        data.put("days", DAYS);
        MyApplication.send(new GsonRequest<SaleLastDaysResponse>(SaleLastDaysResponse.class,
                new ApiRequest("getSaleLastDays", data), new SalesListResponseListener(this),
                new SalesListErrorListener(this)));
    }

    /** 新的日期在前；排序是稳定的，单数或金额相同的日子保持这个顺序。 */
    void buildDisplayList() {
        // Clearing first keeps a second call from adding a second copy after the first.
        displaySales.clear();
        displaySales.addAll(sortableSales);
        Collections.sort(displaySales, new SalesDateComparator(this));
    }

    /**
     * Sorts displaySales in its current order. The sort is stable, so entries with equal counts
     * keep the order they had before; if buildDisplayList has not run first, that order is not the
     * date order.
     */
    void applyCountSort() {
        Collections.sort(displaySales, new SalesCountComparator(this));
    }

    void applyTotalSort() {
        Collections.sort(displaySales, new SalesTotalComparator(this));
    }
}
