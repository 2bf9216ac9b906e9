/*
 * Response carrying a list of ItemAddUpdateRequestData items inside an ItemListData wrapper that
 * is null until set.
 */
package com.belrenex.mp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemListResponse extends BaseResponse implements Serializable {

    private ItemListData data;

    public ItemListData getData() {
        return data;
    }

    public void setData(ItemListData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so serializing it also writes its enclosing ItemListResponse, which
     * works because that class is Serializable too.
     */
    public class ItemListData implements Serializable {
        private ArrayList<ItemAddUpdateRequestData> list;

        public ArrayList<ItemAddUpdateRequestData> getList() {
            return list;
        }

        public void setList(ArrayList<ItemAddUpdateRequestData> list) {
            this.list = list;
        }
    }
}
