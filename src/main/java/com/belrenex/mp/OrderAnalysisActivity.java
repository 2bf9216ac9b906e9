/*
 * Lists orders from the searchOrder call page by page, with the current filter held in fields.
 * onCreate asks for page 0 with the default filter. When SortOrderActivity returns a filter, its
 * extras are copied into the fields, pageIndex goes back to 0 and the request is sent again. The
 * refresh, scroll, item-click and reply listeners each receive this activity, whose fields hold
 * the list, adapter, page and flags they work with.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.SearchOrderRequestData;
import com.belrenex.mp.bean.SearchOrderResponse;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.List;

import app.core.GsonRequest;
import app.core.ProgressDialogHelper;
import app.ui.adapter.SearchOrderAdapter;

/**
 * 订单分析：按筛选条件分页列出订单，下拉刷新，滑到底加载下一页。
 */
public class OrderAnalysisActivity extends Activity {
    /**
     * Request code for the filter screen; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    static final int REQUEST_FILTER = 1;

    List<SearchOrderResponse.SearchOrderData.Order> orders = new ArrayList<>();
    SearchOrderAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    ListView listView;
    /**
     * Set back to 0 whenever a filter is applied, so the filtered results start from the first
     * page.
     */
    int pageIndex = 0;
    int pageSize = 20;
    int visibleEnd;
    boolean loading;
    boolean filterApplied;
    // 筛选条件：状态 -100、支付方式 0 为全部，金额 0 为不限
    int lowPrice;
    int highPrice;
    int payType = 0;
    int status = -100;
    String staffName;
    String beginTime;
    String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_analysis);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.order_refresh);
        listView = (ListView) findViewById(R.id.lv_orders);
        adapter = new SearchOrderAdapter(orders, this);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
        listView.setOnScrollListener(new OrderScrollListener(this));
        listView.setOnItemClickListener(new OrderItemClickListener(this));
        findViewById(R.id.btn_order_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(OrderAnalysisActivity.this, SortOrderActivity.class), REQUEST_FILTER);
            }
        });
        requestOrders(pageIndex, pageSize, lowPrice, highPrice, payType, status, staffName, beginTime, endTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK) {
            staffName = data.getStringExtra("staffName");
            // Missing extras fall back to the same defaults as the fields, -100 and 0, so an item
            // the filter screen leaves out places no restriction.
            status = data.getIntExtra("status", -100);
            payType = data.getIntExtra("payType", 0);
            beginTime = data.getStringExtra("beginTime");
            endTime = data.getStringExtra("endTime");
            lowPrice = data.getIntExtra("lowPrice", 0);
            highPrice = data.getIntExtra("highPrice", 0);
            filterApplied = true;
            pageIndex = 0;
            requestOrders(pageIndex, pageSize, lowPrice, highPrice, payType, status, staffName, beginTime, endTime);
        }
    }

    /**
     * Builds the body from its parameters rather than the fields, shows the progress dialog and
     * sends one searchOrder request. Example: after a filter of 10 to 50 the body holds pageIndex
     * 0, pageSize 20, amountGTE 10 and amountLTE 50. The reply goes to SearchOrderListener and
     * failures go to OrderAnalysisErrorListener.
     */
    void requestOrders(int pageIndex, int pageSize, int lowPrice, int highPrice, int payType, int status,
            String staffName, String beginTime, String endTime) {
        ProgressDialogHelper.getInstance(this).show();
        SearchOrderRequestData data = new SearchOrderRequestData();
        data.setPageIndex(pageIndex);
        data.setPageSize(pageSize);
        data.setAmountGTE(lowPrice);
        data.setAmountLTE(highPrice);
        data.setPayType(payType);
        data.setStatus(status);
        data.setStaffName(staffName);
        data.setBeginTime(beginTime);
        data.setEndTime(endTime);
        MyApplication.send(new GsonRequest<SearchOrderResponse>(SearchOrderResponse.class,
                new ApiRequest("searchOrder", data), new SearchOrderListener(this),
                new OrderAnalysisErrorListener(this, this)));
    }
}
