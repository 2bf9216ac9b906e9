/*
 * Shows day, week, month and year income as four list rows. amounts is seeded with four "0"
 * entries so the list has its rows before the reply arrives, and IncomeDetailListener later
 * overwrites them by index. Errors go to a plain BaseErrorListener.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.MapResponse;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.List;

import app.core.GsonRequest;
import app.ui.adapter.IncomeAmountAdapter;
import util.BaseErrorListener;

/**
 * 收入明细：日、周、月、年收入四行。
 */
public class IncomeDetailActivity extends Activity {
    ListView listView;
    List<String> amounts = new ArrayList<String>();
    IncomeAmountAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        // The listener calls set for indexes 0 to 3, which requires exactly these four entries to
        // exist already.
        for (int i = 0; i < 4; i++) {
            amounts.add("0");
        }
        adapter = new IncomeAmountAdapter(amounts, this);
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new IncomeDetailItemClickListener(this));
        MyApplication.send(new GsonRequest<MapResponse>(MapResponse.class, new ApiRequest("getIncomeDetail", null),
                new IncomeDetailListener(this), new BaseErrorListener(this)));
    }
}
