/*
 * Manages the item catalogue as a list that can be sorted by dragging. loadItems shows a progress
 * dialog and sends getItemList, and its listener gets this activity. The click, drop, remove and
 * add listeners also get the activity and work against itemList. updateItemOrder and deleteItem
 * send those changes to the server. Returning from another screen with request code 100 or 101 and
 * RESULT_OK reloads the whole list.
 */
package com.belrenex.mp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.belrenex.mp.bean.ApiRequest;
import com.belrenex.mp.bean.BaseResponse;
import com.belrenex.mp.bean.ItemAddUpdateRequestData;
import com.belrenex.mp.bean.ItemListResponse;
import com.mobeta.android.dslv.DragSortListView;
import com.xiaoyi.ciba.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.GsonRequest;
import app.core.ProgressDialogHelper;

/**
 * 商品管理：商品列表，拖动排序，滑动删除，点击编辑。
 */
public class ItemManageActivity extends Activity {
    ArrayList<ItemAddUpdateRequestData> itemList = new ArrayList<ItemAddUpdateRequestData>();
    ArrayAdapter<ItemAddUpdateRequestData> itemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_manage);
        // The adapter is built over itemList itself, so the listeners' positions index both.
        itemAdapter = new ArrayAdapter<ItemAddUpdateRequestData>(this, android.R.layout.simple_list_item_1, itemList);
        DragSortListView listView = (DragSortListView) findViewById(R.id.item_list);
        listView.setAdapter(itemAdapter);
        listView.setOnItemClickListener(new ItemManageItemClickListener(this));
        listView.setDropListener(new ItemManageDragListener(this));
        listView.setRemoveListener(new ItemManageRemoveListener(this));
        findViewById(R.id.item_add).setOnClickListener(new ItemManageAddClickListener(this));
        loadItems();
    }

    void loadItems() {
        ProgressDialogHelper.getInstance(this).show();
        MyApplication.send(new GsonRequest<ItemListResponse>(ItemListResponse.class, new ApiRequest("getItemList", null),
                new ItemListResponseListener(this), new ItemManageListErrorHandler(this, this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the list as it is.
        if ((requestCode == 100 || requestCode == 101) && resultCode == RESULT_OK) {
            loadItems();
        }
    }

    void updateItemOrder() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        // The ids are sent in itemList's current order, so the new order must already be applied
        // to itemList before this is called. An empty list sends an empty array.
        for (ItemAddUpdateRequestData item : itemList) {
            ids.add(item.getId());
        }
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("ids", ids);
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("updateItemOrder", data),
                new ItemManageUpdateListener(this), new ItemManageRequestErrorHandler(this, this)));
    }

    void deleteItem(int id) {
        HashMap<String, Object> data = new HashMap<String, Object>();
        // Only the id is sent; this method does not touch itemList.
        data.put("id", id);
        MyApplication.send(new GsonRequest<BaseResponse>(BaseResponse.class, new ApiRequest("deleteItem", data),
                new ItemManageDeleteListener(this), new ItemManageDeleteErrorHandler(this, this)));
    }
}
