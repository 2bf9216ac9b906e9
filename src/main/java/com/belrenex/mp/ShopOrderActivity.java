/*
 * Builds an order from a category column, a product list and a cart bar. onCreate reads
 * fromSubmit, orderid and an optional orderlist from the intent, then requests getTagList and
 * getItemList. orders is the master list and its quantities are the state: refreshCart derives
 * cartList from them, refreshNumbers writes cart quantities back, and filterByTag picks the rows
 * for one category. submit asks for a new order number when there is no order id and saves the
 * cart to the order otherwise; goToSubmitOrder passes the id and the cart to SubmitOrderActivity
 * and closes this screen.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.belrenex.mp.bean.GetOrderNumResponse;
import com.belrenex.mp.bean.ItemAddUpdateRequestData;
import com.belrenex.mp.bean.ItemListResponse;
import com.belrenex.mp.bean.OrderBean;
import com.belrenex.mp.bean.TagListResponse;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.List;

import app.core.GsonRequest;
import app.core.NumberFormatUtils;
import app.ui.adapter.ShopOrderDishAdapter;
import app.ui.adapter.ShopOrderSubAdapter;

/**
 * 点单：左边分类，右边商品，底部购物车；选好后取订单号（已有订单则提交购物车）进入确认订单。
 */
public class ShopOrderActivity extends Activity {
    /**
     * The highlighted category row; it starts as the all-categories tab set up below.
     */
    View currentTagView;
    String currentTag;
    List<TagListResponse.Tag> tags = new ArrayList<TagListResponse.Tag>();
    ArrayAdapter<TagListResponse.Tag> tagAdapter;
    View tagAllLayout;
    TextView categoryNameText;
    View indicatorView;

    /**
     * requestItems holds the raw items from getItemList, orders wraps each one as an OrderBean
     * with a quantity, visibleOrders is what the product adapter shows, and orderList holds
     * quantities passed in through the intent.
     */
    List<ItemAddUpdateRequestData> requestItems = new ArrayList<ItemAddUpdateRequestData>();
    List<OrderBean> orders = new ArrayList<OrderBean>();
    List<OrderBean> visibleOrders = new ArrayList<OrderBean>();
    List<OrderBean> orderList = new ArrayList<OrderBean>();
    /**
     * Final because cartAdapter keeps this same list once it is created; the list is cleared and
     * refilled, never replaced.
     */
    final ArrayList<OrderBean> cartList = new ArrayList<OrderBean>();
    ShopOrderSubAdapter orderAdapter;
    ShopOrderDishAdapter cartAdapter;
    PopupWindow popupWindow;

    boolean fromSubmit;
    String orderId;

    private TextView cartView;
    private TextView totalCountText;
    private TextView totalPriceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order);
        // orderid is null for a new order, and submit then asks the server for an order number.
        fromSubmit = getIntent().getBooleanExtra("fromSubmit", false);
        orderId = getIntent().getStringExtra("orderid");
        // Without an orderlist extra, orderList stays empty and updateNumbers leaves every
        // quantity at 0.
        if (getIntent().getSerializableExtra("orderlist") != null) {
            orderList = (List<OrderBean>) getIntent().getSerializableExtra("orderlist");
        }

        tagAllLayout = findViewById(R.id.tagAllLayout);
        categoryNameText = (TextView) tagAllLayout.findViewById(R.id.tv_category_name);
        indicatorView = tagAllLayout.findViewById(R.id.viewIndicator);
        categoryNameText.setText("全部");
        categoryNameText.setTextColor(getResources().getColor(R.color.colorPrimary));
        indicatorView.setBackgroundResource(R.drawable.shop_order_indicator);
        currentTagView = tagAllLayout;
        tagAllLayout.setOnClickListener(new CategoryTabClickListener(this));

        ListView tagListView = (ListView) findViewById(R.id.tagListView);
        tagAdapter = new ArrayAdapter<TagListResponse.Tag>(this, R.layout.item_category, R.id.tv_category_name, tags);
        tagListView.setAdapter(tagAdapter);
        tagListView.setOnItemClickListener(new CategoryItemClickListener(this));

        // The product adapter reads visibleOrders. The item-list listener adds each OrderBean to
        // both orders and visibleOrders, so the two lists share objects and a quantity set through
        // either one shows in both.
        orderAdapter = new ShopOrderSubAdapter(visibleOrders, this, this);
        ((ListView) findViewById(R.id.productListView)).setAdapter(orderAdapter);

        cartView = (TextView) findViewById(R.id.shopCartView);
        totalCountText = (TextView) findViewById(R.id.totalCountText);
        totalPriceText = (TextView) findViewById(R.id.totalPriceText);
        cartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCart();
            }
        });
        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        MyApplication.send(new GsonRequest<TagListResponse>(TagListResponse.class, new ApiRequest("getTagList", null),
                new TagListResponseListener(this), new ShopOrderTagListErrorListener(this, this)));
        MyApplication.send(new GsonRequest<ItemListResponse>(ItemListResponse.class, new ApiRequest("getItemList", null),
                new ShopOrderItemListListener(this), new ShopOrderItemListErrorListener(this, this)));
    }

    /** 当前分类下的商品。 */
    List<OrderBean> filterByTag(String tag) {
        // A product whose tags are null is in no category. The result is a new list, so showing it
        // means copying it into visibleOrders.
        List<OrderBean> result = new ArrayList<OrderBean>();
        for (OrderBean order : orders) {
            if (order.getGoodbean().getTags() != null && order.getGoodbean().getTags().contains(tag)) {
                result.add(order);
            }
        }
        return result;
    }

    /** 把 list 里的数量按商品 id 抄到 orders 上。 */
    public void updateNumbers(List<OrderBean> list) {
        // Products that list does not contain keep their current quantity, whereas refreshNumbers
        // sets them to 0.
        for (OrderBean order : orders) {
            // If list holds two entries with the same id, findById returns the first, so its
            // quantity is used.
            OrderBean same = findById(list, order.getGoodbean().getId());
            if (same != null) {
                order.setNumber(same.getNumber());
            }
        }
    }

    /** 购物车的数量写回商品列表；不在购物车里的商品数量为 0。 */
    public void refreshNumbers(List<OrderBean> cart) {
        for (OrderBean order : orders) {
            OrderBean same = findById(cart, order.getGoodbean().getId());
            // Example: a cart holding id 5 with quantity 2 sets product 5 to 2 and sets product 7,
            // which is not in the cart, to 0.
            order.setNumber(same == null ? 0 : same.getNumber());
        }
        orderAdapter.notifyDataSetChanged();
    }

    private static OrderBean findById(List<OrderBean> list, int id) {
        for (OrderBean order : list) {
            if (order.getGoodbean().getId() == id) {
                return order;
            }
        }
        return null;
    }

    /** 按当前数量重建购物车和底部合计。 */
    public void refreshCart() {
        // The cart is rebuilt in product order from every product whose quantity is above 0.
        cartList.clear();
        for (OrderBean order : orders) {
            if (order.getNumber() > 0) {
                cartList.add(order);
            }
        }
        // The adapter is created once and reused. showCart can only pass its empty-cart check
        // after this method has filled cartList, so the adapter exists by then.
        if (cartAdapter == null) {
            cartAdapter = new ShopOrderDishAdapter(cartList, this, this);
        }
        cartAdapter.notifyDataSetChanged();
        // The totals come from the adapter over cartList, so they match what the cart popup lists.
        updateTotals(cartAdapter.getTotalPrice(), cartAdapter.getTotalCount());
    }

    public void updateTotals(double totalPrice, int totalCount) {
        totalPriceText.setText("￥" + NumberFormatUtils.formatMoney(totalPrice));
        totalCountText.setText(String.valueOf(totalCount));
    }

    public void clearCart() {
        cartList.clear();
        updateTotals(0, 0);
        // popupWindow is null until showCart has run once.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * showCart dims the whole window to 0.5 while the cart popup is open.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    private void showCart() {
        if (cartList.isEmpty()) {
            return;
        }
        View content = getLayoutInflater().inflate(R.layout.popup_shop_order_cart, null);
        ((ListView) content.findViewById(R.id.cartListView)).setAdapter(cartAdapter);
        content.findViewById(R.id.cartCloseText).setOnClickListener(new DismissPopupClickListener(this));
        // Passing true makes the popup focusable, so it takes touches and the Back key.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        setWindowAlpha(0.5f);
        popupWindow.showAtLocation(cartView, Gravity.BOTTOM, 0, 0);
    }

    /** 小红球从 startXY（窗口坐标）飞到购物车。 */
    public void flyToCart(ImageView ball, int[] startXY) {
        // The decor view is a FrameLayout, so margins place the ball at startXY. It then moves by
        // the offset to the cart's window position: a start of (100, 800) and a cart at (40, 1200)
        // give a move of (-60, 400) over 500 ms. VisibilityAnimationListener is handed the ball.
        ViewGroup root = (ViewGroup) getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = startXY[0];
        params.topMargin = startXY[1];
        root.addView(ball, params);
        int[] endXY = new int[2];
        cartView.getLocationInWindow(endXY);
        Animation animation = new TranslateAnimation(0, endXY[0] - startXY[0], 0, endXY[1] - startXY[1]);
        animation.setDuration(500);
        animation.setAnimationListener(new VisibilityAnimationListener(this, ball));
        ball.startAnimation(animation);
    }

    private void submit() {
        if (cartList.isEmpty()) {
            Toast.makeText(this, "请先选择商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // A null orderId means a new order, so the server first issues a number. Otherwise the
        // cart goes straight to the existing order in the data built by
        // SubmitOrderActivity.saveOrderData.
        if (orderId == null) {
            MyApplication.send(new GsonRequest<GetOrderNumResponse>(GetOrderNumResponse.class, new ApiRequest("getOrderNum", null),
                    new OrderNumResponseListener(this), new OrderNumErrorListener(this, this)));
        } else {
            MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("saveOrder", SubmitOrderActivity.saveOrderData(orderId, cartList)),
                    new ShopOrderResponseListener(this), new ShopOrderSaveErrorListener(this, this)));
        }
    }

    /** 新订单带着购物车去确认；已有订单（加菜）的购物车已提交，按订单号重新读取。 */
    void goToSubmitOrder() {
        Intent intent = new Intent(this, SubmitOrderActivity.class);
        intent.putExtra("orderid", orderId);
        // The extra gets its own list, so clearing cartList afterwards does not empty it.
        intent.putExtra("orderlist", new ArrayList<OrderBean>(cartList));
        // edit passes on the fromSubmit flag this screen was started with.
        intent.putExtra("edit", fromSubmit);
        startActivity(intent);
        // finish closes the ordering screen, so Back from the confirmation screen does not return
        // here.
        finish();
    }
}
