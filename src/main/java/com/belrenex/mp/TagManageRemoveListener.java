package com.belrenex.mp;

import com.mobeta.android.dslv.DragSortListView;

/**
 * Remove handler for the drag-sort tag list.
 */
class TagManageRemoveListener implements DragSortListView.RemoveListener {
    final TagManageActivity activity;

    TagManageRemoveListener(TagManageActivity tagManageActivity) {
        activity = tagManageActivity;
    }

    @Override
    public void remove(int which) {
        // Action 2 with the name at which; the row leaves the list.
        activity.applyTagAction(activity.tagNames.get(which), 2);
        activity.tagAdapter.remove(activity.tagAdapter.getItem(which));
    }
}
