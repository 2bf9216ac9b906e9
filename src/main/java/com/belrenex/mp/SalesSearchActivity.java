/*
 * Pages through the searchSales results. onCreate binds an ArrayAdapter over salesItems, gives
 * SalesSearchScrollListener to the list and loads the first page with no staff or date values. The
 * filter button opens SortSalesActivity for a result, and onActivityResult loads again from the
 * first page. loadSales takes the page number and size from the fields and the sort and filter
 * values from its arguments, and passes this activity to SalesSearchResponseListener.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.SalesSearchData;
import com.belrenex.mp.bean.SalesSearchResponse;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.List;

import app.core.GsonRequest;
import app.core.NumberFormatUtils;

/**
 * 销售查询：按员工、日期分页列出已支付的订单，按时间或金额排序。
 */
public class SalesSearchActivity extends Activity {
    static final int REQUEST_FILTER = 1;

    /**
     * Twenty rows per request; loadSales sends pageIndex and pageSize as they stand when it runs.
     */
    int pageSize = 20;
    int pageIndex = 0;
    int visibleEnd;
    boolean filterChanged;
    List<SalesSearchResponse.Sale> salesItems = new ArrayList<>();
    ArrayAdapter<SalesSearchResponse.Sale> adapter;
    // order 0 降序、1 升序；sortBy 2 按时间、3 按金额
    int sortOrder = 0;
    int sortBy = 2;
    String beginTime;
    String endTime;
    String staffName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_search);
        ListView listView = (ListView) findViewById(R.id.lv_sales_search);
        // simple_list_item_2 has two lines: the date and the formatted receipt amount on top, the
        // staff name and order id below.
        adapter = new ArrayAdapter<SalesSearchResponse.Sale>(this, android.R.layout.simple_list_item_2, android.R.id.text1, salesItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates or reuses the row and puts the item's toString into
                // text1, which is then overwritten.
                View row = super.getView(position, convertView, parent);
                SalesSearchResponse.Sale sale = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(sale.getDate_created() + "  ￥" + NumberFormatUtils.formatMoney(sale.getReceipt_amount()));
                ((TextView) row.findViewById(android.R.id.text2)).setText(sale.getStaff_name() + "  " + sale.getOrder_id());
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new SalesSearchScrollListener(this));
        findViewById(R.id.btn_sales_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // REQUEST_FILTER lets onActivityResult tell this result apart from any other.
                startActivityForResult(new Intent(SalesSearchActivity.this, SortSalesActivity.class), REQUEST_FILTER);
            }
        });
        loadSales(0, sortOrder, sortBy, beginTime, endTime, staffName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the filter screen with Back gives RESULT_CANCELED, so the current filter and
        // list stay as they are.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK) {
            staffName = data.getStringExtra("staffName");
            // A missing orderBy extra falls back to 2, sort by time. Missing staffName or time
            // extras become null, as they are on the first load.
            sortBy = data.getIntExtra("orderBy", 2);
            beginTime = data.getStringExtra("beginTime");
            endTime = data.getStringExtra("endTime");
            filterChanged = true;
            // pageIndex is reset before loadSales because loadSales reads the page from the field,
            // not from an argument.
            pageIndex = 0;
            loadSales(0, sortOrder, sortBy, beginTime, endTime, staffName);
        }
    }

    /** 页码取自 pageIndex；第一个参数是支付方式，0 为全部。 */
    void loadSales(int payType, int sortOrder, int sortBy, String beginTime, String endTime, String staffName) {
        // payType is 0 in both calls in this class.
        SalesSearchData data = new SalesSearchData();
        data.setPayType(payType);
        data.setPageIndex(pageIndex);
        data.setPageSize(pageSize);
        data.setOrder(sortOrder);
        data.setOrderBy(sortBy);
        data.setBeginTime(beginTime);
        data.setEndTime(endTime);
        data.setStaffName(staffName);
        MyApplication.send(new GsonRequest<SalesSearchResponse>(SalesSearchResponse.class,
                new ApiRequest("searchSales", data), new SalesSearchResponseListener(this),
                new SalesSearchErrorListener(this, this)));
    }
}
