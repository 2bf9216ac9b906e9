/*
 * Edits three kinds of discount rule on one screen, each with its own save button and request.
 * onCreate wires the inputs, then loads coupon templates before the rules, so both coupon spinners
 * list SessionConfig.couponTemplates in order. chargeSelectedIndex and cashSelectedIndex are read
 * as indexes into that list. Each save reads the form through number() and builds its request
 * around the first entry of chargeDiscounts or cashDiscounts.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.belrenex.mp.bean.GetDiscountResponse;
import com.belrenex.mp.bean.SetCouponLimitData;
import com.belrenex.mp.bean.UpdateDiscountCashRequestData;
import com.belrenex.mp.bean.UpdateDiscountChargeRequestData;
import com.xiaoyi.ciba.R;

import java.util.List;

import app.core.GsonRequest;
import util.BaseErrorListener;
import util.SessionConfig;

/**
 * 优惠规则：用券上限、充值优惠（充满送金额和券）、消费优惠（消费满送券）。
 */
public class DiscountRuleActivity extends Activity {
    /**
     * The text field and the seek bar each get a listener holding this activity, so the two can be
     * kept in step; only the bar's progress is saved.
     */
    EditText couponLimitCountInput;
    SeekBar couponLimitBar;
    /**
     * Only the first entry of each list is edited and saved.
     */
    List<GetDiscountResponse.DiscountCharge> chargeDiscounts;
    List<GetDiscountResponse.DiscountCash> cashDiscounts;
    EditText upToAmountChargeInput;
    EditText returnAmountInput;
    EditText couponQuantityChargeInput;
    Spinner chargeSpinner;
    EditText upToAmountCashInput;
    EditText couponQuantityCashInput;
    Spinner cashSpinner;
    /**
     * Indexes into SessionConfig.couponTemplates, matching the spinner adapters built by
     * templateNames; both start at 0.
     */
    int chargeSelectedIndex;
    int cashSelectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_rule);
        couponLimitCountInput = (EditText) findViewById(R.id.discount_limit_input);
        couponLimitBar = (SeekBar) findViewById(R.id.discount_limit_bar);
        upToAmountChargeInput = (EditText) findViewById(R.id.discount_charge_up_to);
        returnAmountInput = (EditText) findViewById(R.id.discount_charge_return);
        couponQuantityChargeInput = (EditText) findViewById(R.id.discount_charge_quantity);
        chargeSpinner = (Spinner) findViewById(R.id.discount_charge_coupon);
        upToAmountCashInput = (EditText) findViewById(R.id.discount_cash_up_to);
        couponQuantityCashInput = (EditText) findViewById(R.id.discount_cash_quantity);
        cashSpinner = (Spinner) findViewById(R.id.discount_cash_coupon);
        couponLimitCountInput.addTextChangedListener(new DiscountLimitTextWatcher(this));
        couponLimitBar.setOnSeekBarChangeListener(new DiscountSeekBarListener(this));
        chargeSpinner.setOnItemSelectedListener(new DiscountChargeSpinnerListener(this));
        cashSpinner.setOnItemSelectedListener(new DiscountCashSpinnerListener(this));
        findViewById(R.id.discount_limit_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCouponLimit();
            }
        });
        findViewById(R.id.discount_charge_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCharge();
            }
        });
        findViewById(R.id.discount_cash_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCash();
            }
        });
        // 下拉框按 SessionConfig.couponTemplates 列出，所以先取模板再取规则
        CouponListActivity.loadTemplates(this, new Runnable() {
            @Override
            public void run() {
                // Each spinner gets its own adapter, so the two selections stay independent.
                chargeSpinner.setAdapter(CouponListActivity.templateNames(DiscountRuleActivity.this));
                cashSpinner.setAdapter(CouponListActivity.templateNames(DiscountRuleActivity.this));
                loadRules();
            }
        });
    }

    /** 读出各规则填进表单；新建消费优惠后再读一次，下次保存就更新新建的那条。 */
    void loadRules() {
        MyApplication.send(new GsonRequest<GetDiscountResponse>(GetDiscountResponse.class, new ApiRequest("getDiscount", null),
                new DiscountLoadListener(this), new DiscountLoadErrorListener(this, this)));
    }

    /** The number typed in a digits-only field, 0 when it is empty; the coupon screens read theirs with it too. */
    static int number(EditText input) {
        // Prepending "0" makes an empty field parse as 0 and leaves other values unchanged; "25"
        // becomes "025", which parses as 25.
        return Integer.parseInt("0" + input.getText());
    }

    void saveCouponLimit() {
        SetCouponLimitData data = new SetCouponLimitData();
        // The bar's progress is what gets saved, not the text field's content.
        data.setCouponLimit(couponLimitBar.getProgress());
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("setCouponLimit", data),
                new DiscountLimitSaveListener(this), new BaseErrorListener(this)));
    }

    void saveCharge() {
        UpdateDiscountChargeRequestData data = new UpdateDiscountChargeRequestData();
        // The charge rule is only ever updated, never created; its id comes from the first loaded
        // charge rule.
        data.setId(chargeDiscounts.get(0).getId());
        data.setUp_to_amount(number(upToAmountChargeInput));
        data.setReturn_amount(number(returnAmountInput));
        data.setCoupon_quantity(number(couponQuantityChargeInput));
        // The spinner position is turned into a template id here; position 2 sends the id of the
        // third template.
        data.setReturn_coupon(SessionConfig.couponTemplates.get(chargeSelectedIndex).getId());
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("updateDiscountCharge", data),
                new DiscountSaveListener(this), new DiscountSaveErrorListener(this, this)));
    }

    /**
     * 还没有消费优惠（id 为 0）时新建，否则更新。
     */
    void saveCash() {
        UpdateDiscountCashRequestData data = new UpdateDiscountCashRequestData();
        data.setId(cashDiscounts.get(0).getId());
        data.setUp_to_amount(number(upToAmountCashInput));
        data.setCoupon_quantity(number(couponQuantityCashInput));
        data.setReturn_coupon(SessionConfig.couponTemplates.get(cashSelectedIndex).getId());
        // The add and update replies go to different listener pairs.
        if (data.getId() == 0) {
            MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("addDiscountCash", data),
                    new DiscountSubmitListener(this), new DiscountSubmitErrorListener(this, this)));
        } else {
            MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("updateDiscountCash", data),
                    new DiscountUpdateListener(this), new DiscountUpdateErrorListener(this, this)));
        }
    }
}
