/*
 * Loads the tag list into the screen. The progress dialog is dismissed on every response and
 * ResponseHandler sees it. On code 0 with data and a list, tagNames is cleared and refilled with
 * each tag's text in server order, and the adapter is notified.
 */
package com.belrenex.mp;

import com.android.volley.Response;
import com.belrenex.mp.bean.TagListResponse;

import util.ResponseHandler;
import app.core.ProgressDialogHelper;

class TagManageListResponseListener
        implements Response.Listener {
    final TagManageActivity activity;
    TagManageListResponseListener(TagManageActivity tagmanageactivity) {
        activity = tagmanageactivity;
    }

    @Override
    public void onResponse(Object obj) {
        handleTagList((TagListResponse)obj);
    }

    public void handleTagList(TagListResponse taglistresponse) {
        ProgressDialogHelper.getInstance(activity).dismiss();
        ResponseHandler.handle(activity, taglistresponse);
        if (taglistresponse.getCode() == 0) {
            TagListResponse.TagListData taglistdata = taglistresponse.getData();
            if (taglistdata != null && taglistdata.getList() != null) {
                // A response missing its data or list leaves the current tags in place; nonzero
                // codes show nothing here.
                activity.tagNames.clear();
                for (TagListResponse.Tag tag : taglistdata.getList())
                    activity.tagNames.add(tag.getTag());

                activity.tagAdapter.notifyDataSetChanged();
            }
        }
    }
}
