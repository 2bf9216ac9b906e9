/*
 * Lists scan-payment records ten per page and shows today, month and all-time totals from a
 * separate stats request. loadRecords shows the footer and sends getMicroPayList for the current
 * page; PayMicroListListener receives the page. The scroll listener treats a visible footer as a
 * request in flight. Pull to refresh clears the list, resets page to 0 and reloads both the
 * records and the stats.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.MapResponse;
import com.belrenex.mp.bean.PayMicroListResponse;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.GsonRequest;

/**
 * 扫码收款记录：今日、本月、全部合计，分页列表（下拉刷新，滑到底加载下一页）。
 */
public class PayMicroRecordActivity extends Activity {
    /**
     * Only reset in this class; the scroll check needs page > 0 and records.size() == page *
     * pageSize, so it relies on page counting the pages already loaded.
     */
    int page = 0;
    int pageSize = 10;
    List<HashMap<String, Object>> records = new ArrayList<HashMap<String, Object>>();
    SimpleAdapter adapter;
    View footerView;
    SwipeRefreshLayout refreshLayout;
    ListView listView;
    TextView todayTotalView;
    TextView monthlyTotalView;
    TextView allTotalView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_micro_record);
        todayTotalView = (TextView) findViewById(R.id.todayTotalView);
        monthlyTotalView = (TextView) findViewById(R.id.monthlyTotalView);
        allTotalView = (TextView) findViewById(R.id.allTotalView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        listView = (ListView) findViewById(R.id.listView);
        footerView = getLayoutInflater().inflate(R.layout.footer_loading, null);
        // Added before setAdapter, which addFooterView requires on older platform versions;
        // passing false for isSelectable keeps taps on the footer from counting as item clicks.
        listView.addFooterView(footerView, null, false);
        // Each key in the first array fills the view whose id sits at the same index in the second
        // array.
        adapter = new SimpleAdapter(this, records, R.layout.item_micro_record,
                new String[]{"wxpay_micro_amount", "wxpay_micro_time", "wxpay_micro_staff", "icon_iv", "wxpay_micro_status", "type_icon"},
                new int[]{R.id.wxpay_micro_amount, R.id.wxpay_micro_time, R.id.wxpay_micro_staff, R.id.icon_iv, R.id.wxpay_micro_status, R.id.type_icon});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MicroRecordItemClickListener(this));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // at the end of a full last page, and no page on its way: ask for the next one
                if (first + visible >= total && page > 0 && records.size() == page * pageSize
                        && footerView.getVisibility() != View.VISIBLE) {
                    loadRecords();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request keeps old rows off the screen while
                // page 0 reloads.
                records.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                loadRecords();
                loadStats();
            }
        });
        loadRecords();
        loadStats();
    }

    void loadRecords() {
        // A visible footer marks a page request in flight, and onScroll sends no further request
        // until it is hidden again.
        footerView.setVisibility(View.VISIBLE);
        footerView.setPadding(0, 0, 0, 0);
        HashMap<String, Integer> data = new HashMap<String, Integer>();
        data.put("page", page);
        data.put("pageSize", pageSize);
        MyApplication.send(new GsonRequest<PayMicroListResponse>(PayMicroListResponse.class, new ApiRequest("getMicroPayList", data),
                new PayMicroListListener(this), new MicroRecordListErrorListener(this, this)));
    }

    void loadStats() {
        MyApplication.send(new GsonRequest<MapResponse>(MapResponse.class, new ApiRequest("getMicroPayStats", null),
                new MicroStatsListener(this), new MicroStatsErrorListener(this, this)));
    }
}
