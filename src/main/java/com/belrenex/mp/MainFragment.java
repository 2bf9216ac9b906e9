/*
 * Shows the home grid of modules and starts a module's screen when it is clicked. The module list
 * is filled once per fragment instance by the instance initializer and passed to
 * MainModuleAdapter. DragGridView reports a drag through onChange, which reorders that list and
 * notifies the adapter. onItemClick reads the same list by position, so a click always starts the
 * module shown in that slot after any reordering. MainModule is a fixed record of a glyph string
 * resource, a colour resource, a title and the activity class to start.
 */
package com.belrenex.mp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.belrenex.mp.widget.DragGridView;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.adapter.MainModuleAdapter;
import fragment.BaseFragment;

/**
 * 首页：功能模块的网格，长按拖动可调整顺序，点击打开模块页面。
 */
public class MainFragment extends BaseFragment implements AdapterView.OnItemClickListener, DragGridView.OnChangeListener {
    /**
     * Final; onChange reorders this list in place and onItemClick indexes it, so the two always
     * agree on the current order.
     */
    final ArrayList<MainModule> modules = new ArrayList<MainModule>();
    MainModuleAdapter adapter;

    {
        // 模块列表：每个模块一行（图标字、颜色、名称、页面）
        modules.add(new MainModule(R.string.module_glyph_shop_order, R.color.module_shop_order, "点单", ShopOrderActivity.class));
        modules.add(new MainModule(R.string.module_glyph_goods, R.color.module_goods, "商品管理", ItemManageActivity.class));
        modules.add(new MainModule(R.string.module_glyph_tags, R.color.module_tags, "分类标签", TagManageActivity.class));
        modules.add(new MainModule(R.string.module_glyph_orders, R.color.module_orders, "订单分析", OrderAnalysisActivity.class));
        modules.add(new MainModule(R.string.module_glyph_sales_rank, R.color.module_sales_rank, "销售排行", SalesListActivity.class));
        modules.add(new MainModule(R.string.module_glyph_sales_search, R.color.module_sales_search, "销售查询", SalesSearchActivity.class));
        modules.add(new MainModule(R.string.module_glyph_staff_report, R.color.module_staff_report, "员工报表", StaffReportActivity.class));
        modules.add(new MainModule(R.string.module_glyph_income_goods, R.color.module_income_goods, "收入概况", GoodsIncomeActivity.class));
        modules.add(new MainModule(R.string.module_glyph_income_qrcode, R.color.module_income_qrcode, "扫码收入", QrcodeIncomeActivity.class));
        modules.add(new MainModule(R.string.module_glyph_income_detail, R.color.module_income_detail, "收入明细", IncomeDetailActivity.class));
        modules.add(new MainModule(R.string.module_glyph_income_summary, R.color.module_income_summary, "今日汇总", HoustonDetailsActivity.class));
        modules.add(new MainModule(R.string.module_glyph_income_micro, R.color.module_income_micro, "收款记录", PayMicroRecordActivity.class));
        modules.add(new MainModule(R.string.module_glyph_income_qr, R.color.module_income_qr, "收款码", ShowQrActivity.class));
        modules.add(new MainModule(R.string.module_glyph_coupon, R.color.module_coupon, "优惠券", CouponListActivity.class));
        modules.add(new MainModule(R.string.module_glyph_discount, R.color.module_discount, "优惠规则", DiscountRuleActivity.class));
        modules.add(new MainModule(R.string.module_glyph_mp_content, R.color.module_mp_content, "公众号内容", MPContentActivity.class));
        modules.add(new MainModule(R.string.module_glyph_mp_follow, R.color.module_mp_follow, "首次关注", MPFirstFollowActivity.class));
        modules.add(new MainModule(R.string.module_glyph_group, R.color.module_group, "会员分组", GroupListActivity.class));
        modules.add(new MainModule(R.string.module_glyph_staff, R.color.module_staff, "新增员工", CreateStaffActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        DragGridView grid = (DragGridView) view.findViewById(R.id.mainModuleGrid);
        // A new adapter is built on every view creation but over the same modules list, so an
        // order changed by dragging lasts as long as this fragment instance does.
        adapter = new MainModuleAdapter(getHostActivity(), modules);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        grid.setOnChangeListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the grid and indexes modules in its current order; getScreen gives
        // the Activity class for an explicit Intent.
        startActivity(new Intent(getHostActivity(), modules.get(position).getScreen()));
    }

    @Override
    public void onChange(int from, int to) {
        // Only the two entries trade places: for from 0 and to 2 on [A, B, C] the list becomes [C,
        // B, A], and the entries in between do not shift.
        Collections.swap(modules, from, to);
        adapter.notifyDataSetChanged();
    }

    /**
     * All four fields are final and set only by the constructor. stringRes and colorRes are
     * resource ids, and getScreen supplies the class that onItemClick starts.
     */
    public static class MainModule {
        private final int stringRes;
        private final int colorRes;
        private final String title;
        private final Class<?> screen;

        public MainModule(int stringRes, int colorRes, String title, Class<?> screen) {
            this.stringRes = stringRes;
            this.colorRes = colorRes;
            this.title = title;
            this.screen = screen;
        }

        public int getStringRes() {
            return stringRes;
        }

        public int getColorRes() {
            return colorRes;
        }

        public String getTitle() {
            return title;
        }

        public Class<?> getScreen() {
            return screen;
        }
    }
}
