/*
 * Opens AddGoodActivity to edit the tapped item. It passes ITEM_TYPE 100, the item at that
 * position in activity.itemList as ITEM_INSTANCE, and request code 100; item adds use 101.
 */
package com.belrenex.mp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ItemManageItemClickListener implements AdapterView.OnItemClickListener {
    final ItemManageActivity activity;

    ItemManageItemClickListener(ItemManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, AddGoodActivity.class);
        intent.putExtra("ITEM_TYPE", 100);
        intent.putExtra("ITEM_INSTANCE", activity.itemList.get(position));
        activity.startActivityForResult(intent, 100);
    }
}
