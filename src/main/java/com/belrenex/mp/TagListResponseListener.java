/*
 * Loads the category tags for the order screen. A successful reply with at least one tag appends
 * the tags to the activity's tags, redraws the tag adapter and reveals the all-categories entry,
 * tagAllLayout. An empty or missing list shows a toast asking for tags to be added, and a failing
 * code shows the reply's message.
 */
package com.belrenex.mp;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.belrenex.mp.bean.TagListResponse;

import java.util.ArrayList;

import util.ResponseHandler;

class TagListResponseListener implements Response.Listener {
    final ShopOrderActivity activity;

    TagListResponseListener(final ShopOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        handleTagList((TagListResponse) response);
    }

    public void handleTagList(final TagListResponse tagListResponse) {
        ResponseHandler.handle( activity, tagListResponse);
        if (0 == tagListResponse.getCode()) {
            final ArrayList<TagListResponse.Tag> receivedTags = tagListResponse.getData()
                    .getList();
            if (receivedTags!=null&&(receivedTags.size()!=0)) {
                // Tags are appended, so the list must be empty beforehand for each tag to appear
                // only once.
                activity.tags.addAll(tagListResponse.getData().getList());
                activity.tagAdapter.notifyDataSetChanged();
                activity.tagAllLayout.setVisibility(View.VISIBLE);
            }else{
                Toast.makeText(activity,"请添加分类标签后使用本功能",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity,tagListResponse.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }
}
