/*
 * Lists the shop's coupon templates and opens CreateCouponTemplateActivity to add one.
 * requestCouponList asks for getCouponTemplateList, and loadCouponList turns
 * SessionConfig.couponTemplates into rows in coupons, which CouponAdapter draws. A RESULT_OK from
 * the create screen triggers a fresh request. The static loadTemplates and templateNames are
 * shared with other screens, which load the same shared template list and build spinners whose
 * positions match it.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.GetCouponTemplateListResponse;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.GsonRequest;
import util.BaseErrorListener;
import util.SessionConfig;

/**
 * 优惠券模板列表；右上角新建模板。
 */
public class CouponListActivity extends Activity {
    /**
     * Each row is a map with keys id, name, detail and couponChecked. CouponAdapter reads this
     * list directly, so notifyDataSetChanged must follow each change.
     */
    List<HashMap<String, Object>> coupons = new ArrayList<>();
    CouponAdapter couponAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        couponAdapter = new CouponAdapter(this);
        ((ListView) findViewById(R.id.coupon_list)).setAdapter(couponAdapter);
        findViewById(R.id.coupon_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(CouponListActivity.this, CreateCouponTemplateActivity.class), 1);
            }
        });
        // Requested on every open; the list starts empty.
        requestCouponList();
    }

    void requestCouponList() {
        MyApplication.send(new GsonRequest<GetCouponTemplateListResponse>(GetCouponTemplateListResponse.class,
                new ApiRequest("getCouponTemplateList", null), new CouponListLoadListener(this), new CouponListErrorListener(this, this)));
    }

    /**
     * 由 SessionConfig.couponTemplates 生成列表行
     */
    void loadCouponList() {
        // Rows are rebuilt from scratch, so every reload clears all checkboxes.
        coupons.clear();
        for (GetCouponTemplateListResponse.CouponTemplate template : SessionConfig.couponTemplates) {
            HashMap<String, Object> row = new HashMap<>();
            row.put("id", template.getId());
            row.put("name", template.getName());
            // valueId 50 with expiredDays 7 gives "面值 50  即日起 7 天". With expiredDays 0 or below,
            // the template's expiredTime is shown after 截止日期 instead.
            row.put("detail", "面值 " + template.getValueId() + "  " + (template.getExpiredDays() > 0
                    ? "即日起 " + template.getExpiredDays() + " 天" : "截止日期 " + template.getExpiredTime()));
            row.put("couponChecked", Boolean.FALSE);
            coupons.add(row);
        }
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK return reloads the list.
        if (resultCode == RESULT_OK) {
            requestCouponList();
        }
    }

    /**
     * 优惠规则和首次关注的下拉框按 SessionConfig.couponTemplates 的顺序列出：先取模板，再做 then。
     */
    static void loadTemplates(final Activity activity, final Runnable then) {
        // Failures go to a plain BaseErrorListener, and CouponTemplatesListener runs then only on
        // code 0, so then runs only after a successful reply.
        MyApplication.send(new GsonRequest<GetCouponTemplateListResponse>(GetCouponTemplateListResponse.class,
                new ApiRequest("getCouponTemplateList", null), new CouponTemplatesListener(activity, then), new BaseErrorListener(activity)));
    }

    /**
     * Names are added in SessionConfig.couponTemplates order, so a spinner position is an index
     * into that list. The list must not be replaced between building the adapter and reading a
     * position.
     */
    static ArrayAdapter<String> templateNames(Context context) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (GetCouponTemplateListResponse.CouponTemplate template : SessionConfig.couponTemplates) {
            adapter.add(template.getName());
        }
        return adapter;
    }

    /**
     * Draws rows straight from the activity's coupons list and keeps no copy of its own.
     */
    static class CouponAdapter extends BaseAdapter {
        final CouponListActivity activity;

        CouponAdapter(CouponListActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return activity.coupons.size();
        }

        @Override
        public Object getItem(int position) {
            return activity.coupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_coupon, parent, false);
            }
            HashMap<String, Object> row = activity.coupons.get(position);
            ((TextView) convertView.findViewById(R.id.coupon_name)).setText((String) row.get("name"));
            ((TextView) convertView.findViewById(R.id.coupon_detail)).setText((String) row.get("detail"));
            CheckBox check = (CheckBox) convertView.findViewById(R.id.coupon_check);
            // 行被复用时先摘掉旧的监听，免得 setChecked 写进别的行
            check.setOnCheckedChangeListener(null);
            // A missing or non-Boolean couponChecked reads as unchecked.
            check.setChecked(Boolean.TRUE.equals(row.get("couponChecked")));
            // Each bind gets a new listener carrying this row's position, so a toggle applies to
            // the row currently shown.
            check.setOnCheckedChangeListener(new CouponCheckChangeListener(this, position));
            return convertView;
        }
    }
}
