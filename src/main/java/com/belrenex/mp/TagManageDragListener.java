package com.belrenex.mp;

import com.mobeta.android.dslv.DragSortListView;

/**
 * Drop handler for the drag-sort tag list.
 */
class TagManageDragListener implements DragSortListView.DropListener {
    final TagManageActivity activity;

    TagManageDragListener(TagManageActivity tagManageActivity) {
        activity = tagManageActivity;
    }

    // moves the tag at position i to position j
    @Override
    public void drop(int i, int j) {
        // Dropping in place does nothing, including no save.
        if (i != j) {
            String s = activity.tagAdapter.getItem(i);
            activity.tagAdapter.remove(s);
            // After the removal, j is the final index: [A,B,C] moved 0 to 2 gives [B,C,A].
            activity.tagAdapter.insert(s, j);
            activity.saveTagOrder();
        }
    }
}
