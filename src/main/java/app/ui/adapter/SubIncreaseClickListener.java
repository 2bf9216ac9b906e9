/*
 * Handles the plus button on a menu row, raising the dish's quantity by one in place and showing
 * the number and minus controls. After the activity refreshes the cart and updates its numbers, a
 * new ball image starts at the button's window position and flies to the cart.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.belrenex.mp.bean.OrderBean;
import com.xiaoyi.ciba.R;

class SubIncreaseClickListener implements View.OnClickListener {
    final ShopOrderSubAdapter adapter;
    final OrderBean order;
    final ShopOrderSubAdapter.SubDishViewHolder holder;

    SubIncreaseClickListener(ShopOrderSubAdapter adapter, OrderBean order, ShopOrderSubAdapter.SubDishViewHolder holder) {
        this.adapter=adapter;
        this.order = order;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int count = order.getNumber();
        order.setNumber(count + 1);

        // Shows the controls on every press, so going from 0 to 1 makes them appear.
        adapter.setControlsVisibility(holder, View.VISIBLE);

        holder.numberText.setText("" + (count + 1));
        adapter.activity.refreshCart();
        adapter.activity.updateNumbers(adapter.orders);

        int[] location=new int[2];
        // Fills location with the button's x and y in the window, which the activity uses as the
        // start of the animation.
        v.getLocationInWindow(location);
        // A new ImageView is made for each press and replaces the one held in the adapter.
        adapter.flyingBall=new ImageView(adapter.context);
        adapter.flyingBall.setImageResource(R.drawable.redball);
        adapter.activity.flyToCart(adapter.flyingBall,location);
    }
}
