/*
 * Volley listener that loads the tag list for AddGoodActivity and builds parallel name and checked
 * arrays, checking each tag the edited item already has. A null or empty list shows a toast and
 * leaves the earlier arrays as they were.
 */
package com.belrenex.mp;

import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.TagListResponse;

import java.util.ArrayList;

import util.ResponseHandler;

class TagListListener implements Response.Listener {
    final AddGoodActivity activity;

    TagListListener(AddGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleTagListResponse((TagListResponse) response);
    }

    public void handleTagListResponse(TagListResponse response) {
        ResponseHandler.handle(activity, response);
        // Only a success reply carries data; only the list inside may be null or empty.
        if (response.getCode() != 0) {
            return;
        }
        // Stored before the check, so tags reflects this reply even when it is null or empty.
        activity.tags = response.getData().getList();
        if (activity.tags == null || activity.tags.size() == 0) {
            Toast.makeText(activity, "请添加分类标签后使用本功能", Toast.LENGTH_SHORT).show();
        } else {
        // Both arrays have one slot per tag, and index i in each refers to tags.get(i); flags
        // start false.
        activity.tagNames = new String[activity.tags.size()];
        activity.tagChecked = new boolean[activity.tags.size()];
        for (int i = 0; i < activity.tags.size(); i++) {
            activity.tagNames[i] = activity.tags.get(i).getTag();
            ArrayList<String> selectedTags = activity.itemData.getTags();
            if (selectedTags != null && selectedTags.size() > 0) {
                // A name is checked when any of the item's tags equals it exactly: tags A, B, C
                // with item tags C give flags false, false, true.
                for (int j = 0; j < selectedTags.size(); j++) {
                    if (selectedTags.get(j).equals(activity.tagNames[i])) {
                        activity.tagChecked[i] = true;
                    }
                }
            }
        }
            // Assigns the same array rather than a copy, so a change through either field shows in
            // both.
            activity.tagSelectedFlags=activity.tagChecked;
        }
    }

}
