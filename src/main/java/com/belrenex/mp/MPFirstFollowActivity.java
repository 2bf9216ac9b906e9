/*
 * Edits the reply text and the coupon given on a first follow. Coupon templates are loaded first;
 * only then is the spinner filled and the current settings requested with getMPFirstFollow. submit
 * reads the text, the coupon value and the chosen template and sends them with setMPFirstFollow,
 * and MPFirstFollowSaveListener closes the screen on success. Spinner positions must line up with
 * SessionConfig.couponTemplates, because submit finds the template by the selected position.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.belrenex.mp.bean.MPFirstFollowDataResponse;
import com.belrenex.mp.bean.MPFirstFollowRequestData;
import com.xiaoyi.ciba.R;

import app.core.GsonRequest;
import util.BaseErrorListener;
import util.SessionConfig;

/**
 * 首次关注公众号的回复文字和赠送的优惠券。
 */
public class MPFirstFollowActivity extends Activity {
    EditText contentView;
    EditText couponValueEdit;
    Spinner couponSpinner;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp_first_follow);
        contentView = (EditText) findViewById(R.id.mp_follow_content);
        couponValueEdit = (EditText) findViewById(R.id.mp_follow_coupon_value);
        couponSpinner = (Spinner) findViewById(R.id.mp_follow_coupon);
        submitButton = (Button) findViewById(R.id.mp_follow_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // 下拉框按 SessionConfig.couponTemplates 列出，所以先取模板再取设置
        CouponListActivity.loadTemplates(this, new Runnable() {
            @Override
            public void run() {
                couponSpinner.setAdapter(CouponListActivity.templateNames(MPFirstFollowActivity.this));
                // The settings request waits inside the same callback as the spinner, so both
                // start only after the templates have been loaded.
                MyApplication.send(new GsonRequest<MPFirstFollowDataResponse>(MPFirstFollowDataResponse.class, new ApiRequest("getMPFirstFollow", null),
                        new MPFirstFollowResponseListener(MPFirstFollowActivity.this),
                        new MPFirstFollowErrorHandler(MPFirstFollowActivity.this, MPFirstFollowActivity.this)));
            }
        });
    }

    void submit() {
        MPFirstFollowRequestData data = new MPFirstFollowRequestData();
        data.setContent(contentView.getText().toString());
        data.setCoupon_value(DiscountRuleActivity.number(couponValueEdit));
        // The selected position indexes couponTemplates directly, for example position 2 gives the
        // third template's id. With nothing selected the position is -1 and get throws, and the
        // same happens if the button is pressed before the templates arrive.
        data.setCoupon_template_id(SessionConfig.couponTemplates.get(couponSpinner.getSelectedItemPosition()).getId());
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("setMPFirstFollow", data),
                new MPFirstFollowSaveListener(this), new BaseErrorListener(this)));
    }
}
