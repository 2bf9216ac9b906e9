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

    // moves the tag at position from to position to
    @Override
    public void drop(int from, int to) {
        // Dropping in place does nothing, including no save.
        if (from != to) {
            String tag = activity.tagAdapter.getItem(from);
            activity.tagAdapter.remove(tag);
            // After the removal, to is the final index: [A,B,C] moved 0 to 2 gives [B,C,A].
            activity.tagAdapter.insert(tag, to);
            activity.saveTagOrder();
        }
    }
}
