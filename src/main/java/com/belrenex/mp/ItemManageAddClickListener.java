/*
 * Opens AddGoodActivity to create an item, with 101 as both the ITEM_TYPE extra and the request
 * code. Item edits use 100 for both.
 */
package com.belrenex.mp;

import android.content.Intent;
import android.view.View;

class ItemManageAddClickListener implements View.OnClickListener {
    final ItemManageActivity activity;

    ItemManageAddClickListener(ItemManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddGoodActivity.class);
        intent.putExtra("ITEM_TYPE", 101);
        activity.startActivityForResult(intent, 101);
    }
}
