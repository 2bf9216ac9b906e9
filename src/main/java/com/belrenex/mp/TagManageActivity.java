/*
 * Tag management screen over a drag-sortable list. tagNames is the one list the adapter shows and
 * the one saveTagOrder sends; loadTags fetches it at start behind a progress dialog. Adding,
 * removing, renaming and reordering each become a request through the private send helper, which
 * wraps the operation in an ApiRequest and shares one error callback, and the drop, remove, add
 * and rename listeners all receive this activity.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.belrenex.mp.bean.TagListResponse;
import com.mobeta.android.dslv.DragSortListView;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.GsonRequest;
import app.core.ProgressDialogHelper;

/**
 * 分类标签管理：添加、删除、拖动排序、点击改名。
 */
public class TagManageActivity extends Activity {
    /**
     * Shared with tagAdapter by reference, so changes show once the adapter is notified, and
     * saveTagOrder sends it in its current order.
     */
    ArrayList<String> tagNames = new ArrayList<String>();
    ArrayAdapter<String> tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_manage);
        tagAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, tagNames);
        DragSortListView listView = (DragSortListView) findViewById(R.id.tag_list);
        listView.setAdapter(tagAdapter);
        // Drops and removals on the list go to separate listeners, each holding this activity.
        listView.setDropListener(new TagManageDragListener(this));
        listView.setRemoveListener(new TagManageRemoveListener(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position is the index the rename dialog edits.
                showRenameDialog(position);
            }
        });
        findViewById(R.id.tag_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh input each time, handed to the positive-button listener together with
                // this activity.
                AppCompatEditText input = new AppCompatEditText(TagManageActivity.this);
                new AlertDialog.Builder(TagManageActivity.this).setTitle("添加标签").setView(input)
                        .setPositiveButton("确定", new TagManageAddDialogListener(TagManageActivity.this, input))
                        .setNegativeButton("取消", null).show();
            }
        });
        loadTags();
    }

    /**
     * Shows the shared progress dialog before the request; this method never hides it.
     */
    void loadTags() {
        ProgressDialogHelper.getInstance(this).show();
        MyApplication.send(new GsonRequest<TagListResponse>(TagListResponse.class, new ApiRequest("getTagList", null),
                new TagManageListResponseListener(this), new TagManageErrorCallback(this, this)));
    }

    /** action 1 adds the tag, 2 removes it. */
    void applyTagAction(String tagName, int action) {
        // action goes out as given, with no check of its value.
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("tag", tagName);
        data.put("action", action);
        send("editTag", data, new TagManageResponseListener(this));
    }

    void saveTagOrder() {
        // The whole list is sent, so the order recorded is the order tagNames has at the moment of
        // the call; call it only after the list has been rearranged.
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("tags", tagNames);
        send("updateTagOrder", data, new TagManageResponseListener(this));
    }

    void showRenameDialog(final int index) {
        final EditText input = new EditText(this);
        // Prefilled with the current name at that index.
        input.setText(tagNames.get(index));
        new AlertDialog.Builder(this).setTitle("修改标签").setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String newName = input.getText().toString();
                        HashMap<String, Object> data = new HashMap<String, Object>();
                        // The old name is read when OK is pressed, not when the dialog opened, and
                        // newName goes as typed, empty text included.
                        data.put("tag", tagNames.get(index));
                        data.put("newTag", newName);
                        // The update listener gets this dialog's index, new name and input field.
                        send("renameTag", data, new TagManageUpdateListener(TagManageActivity.this, index, newName, input));
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    @SuppressWarnings("unchecked")
    private void send(String op, Object data, com.android.volley.Response.Listener listener) {
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest(op, data),
                listener, new TagManageRequestCallback(this, this)));
    }
}
