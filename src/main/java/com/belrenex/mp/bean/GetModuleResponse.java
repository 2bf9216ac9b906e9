/*
 * Extends BaseResponse with a payload holding a list of MenuModule entries, each a name paired
 * with an int mask. The toString methods of the response, the list holder and each entry chain
 * together, so printing a response prints every module.
 */
package com.belrenex.mp.bean;

import java.util.ArrayList;

public class GetModuleResponse extends BaseResponse {
    public GetModuleData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetModuleResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * There is a getter but no setter here; as a private field it can be assigned only inside this
     * class or through reflection, and it reads as null until then.
     */
    private GetModuleData data;

    public class GetModuleData {
        private ArrayList<MenuModule> list;

        public void setList(ArrayList<MenuModule> list) {
            this.list = list;
        }

        public ArrayList<MenuModule> getList() {
            return list;
        }

        @Override
        public String toString() {
            return "GetModuleData{" +
                    "list=" + list +
                    '}';
        }
    }

    /**
     * Non-static inner class like GetModuleData, so each entry needs an enclosing
     * GetModuleResponse when created outside it.
     */
    public class MenuModule {
        private String name;

        /**
         * 二进制掩码位
         */
        private int mask;

        public void setName(String name) {
            this.name = name;
        }

        public void setMask(int mask) {
            this.mask = mask;
        }

        public String getName() {
            return name;
        }

        public int getMask() {
            return mask;
        }

        @Override
        public String toString() {
            return "MenuModule{" +
                    "name='" + name + '\'' +
                    ", mask=" + mask +
                    '}';
        }
    }
}
