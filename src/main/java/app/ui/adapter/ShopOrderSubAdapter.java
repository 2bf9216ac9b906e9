/*
 * Backs the dish menu list, where each row shows an image, name, price per unit and the quantity
 * chosen so far. The number text and minus button are hidden while a dish's quantity is 0 and
 * shown once it is positive, and the plus button is always visible. The click listeners change
 * each OrderBean in place and call back into the activity through the package-visible fields.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.core.ImageLoaderFactory;
import app.core.NumberFormatUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.belrenex.mp.ShopOrderActivity;
import com.belrenex.mp.bean.ItemAddUpdateRequestData;
import com.belrenex.mp.bean.OrderBean;
import com.belrenex.mp.widget.IconFontTextView;
import com.xiaoyi.ciba.R;

import java.util.List;

public class ShopOrderSubAdapter extends BaseAdapter implements ListAdapter {
    List<OrderBean> orders;
    Context context;
    private LayoutInflater inflater;
    /**
     * Built once in the constructor and reused for every image load.
     */
    private DisplayImageOptions displayOptions;
    ShopOrderActivity activity;
    /**
     * Written by SubIncreaseClickListener on each plus press and handed to the activity for the
     * animation.
     */
    ImageView flyingBall;

    public ShopOrderSubAdapter(List<OrderBean> orders, Context context, ShopOrderActivity activity) {
        this.orders = orders;
        this.context = context;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        displayOptions = ImageLoaderFactory.createOptions(context, true);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderBean order = orders.get(position);
        final ItemAddUpdateRequestData good = order.getGoodbean();
        String imagePath = good.getImage();
        SubDishViewHolder holder;
        if (convertView == null) {
            holder = new SubDishViewHolder();
            convertView = inflater.inflate(R.layout.item_shop_order_dishes_son, null);
            holder.productImage = (ImageView) convertView.findViewById(R.id.img_product_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_order_product_title);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_product_single_price);
            holder.subButton = (IconFontTextView) convertView.findViewById(R.id.img_order_sub);
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_order_num);
            holder.addButton = (IconFontTextView) convertView.findViewById(R.id.img_order_add);
            holder.unitText = (TextView) convertView.findViewById(R.id.tv_product_single_unit);
            convertView.setTag(holder);
        } else {
            holder = (SubDishViewHolder) convertView.getTag();
        }
        holder.addButton.setVisibility(View.VISIBLE);
        // Tags the image view with its path before loading; a null path skips the load.
        holder.productImage.setTag(imagePath);
        if (imagePath != null && imagePath.equals(holder.productImage.getTag())) {
            ImageLoader.getInstance().displayImage(imagePath, holder.productImage, displayOptions);
        }

        holder.unitText.setText("/" + good.getUnit());
        holder.nameText.setText(good.getName());
        holder.priceText.setText("￥" + NumberFormatUtils.formatMoney(good.getPrice()));

        int count = order.getNumber();

        // Quantity 0 hides the number and minus button; a positive quantity shows them, and a
        // negative one leaves the recycled view's state as it was.
        if (count == 0) {
            setControlsVisibility(holder, View.GONE);
        } else if (count > 0) {
            setControlsVisibility(holder, View.VISIBLE);
        }

        holder.numberText.setText("" + count);

        // Listeners are rebound on each bind so they act on this row's current bean.
        holder.subButton.setOnClickListener(new SubDecreaseClickListener(this, order, holder));
        holder.addButton.setOnClickListener(new SubIncreaseClickListener(this, order, holder));

        return convertView;
    }

    /**
     * Sets the number text and minus button together so they always share one visibility.
     */
    final void setControlsVisibility(SubDishViewHolder holder, int visibility) {
        holder.numberText.setVisibility(visibility);
        holder.subButton.setVisibility(visibility);
    }

    final class SubDishViewHolder {
        ImageView productImage;
        TextView nameText;
        TextView numberText;
        TextView priceText;
        IconFontTextView subButton;
        IconFontTextView addButton;
        TextView unitText;

        /**
         * Only code inside ShopOrderSubAdapter can create holders.
         */
        private SubDishViewHolder() {}
    }

}
