/*
 * Moves a dragged item in ItemManageActivity's list by removing it from the adapter and
 * reinserting it at the drop index, then calls activity.updateItemOrder().
 */
package com.belrenex.mp;

import com.belrenex.mp.bean.ItemAddUpdateRequestData;
import com.mobeta.android.dslv.DragSortListView;

class ItemManageDragListener implements DragSortListView.DropListener {
    final ItemManageActivity activity;

    ItemManageDragListener(ItemManageActivity activity){
        this.activity = activity;
    }

    @Override
    public void drop(int from, int to) {
        // A drop onto its own position changes nothing, so no order update is made.
        if (from != to) {
            ItemAddUpdateRequestData item = activity.itemAdapter.getItem(from);

            activity.itemAdapter.remove(item);
            activity.itemAdapter.insert(item, to);

            activity.updateItemOrder();
        }
    }
}
