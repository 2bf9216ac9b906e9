package com.belrenex.mp;

import com.belrenex.mp.bean.ItemAddUpdateRequestData;
import com.mobeta.android.dslv.DragSortListView;

class ItemManageRemoveListener implements DragSortListView.RemoveListener {
    final ItemManageActivity activity;

    ItemManageRemoveListener(ItemManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void remove(int which) {
        // "which" indexes itemList. The row leaves the list and deleteItem is called with its id.
        ItemAddUpdateRequestData item = activity.itemList.get(which);

        activity.deleteItem(item.getId());
        activity.itemAdapter.remove(item);
    }
}
