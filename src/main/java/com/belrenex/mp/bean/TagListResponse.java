/*
 * Wraps a response whose data holds a list of tags, each a single string.
 */
package com.belrenex.mp.bean;

import java.util.ArrayList;

public class TagListResponse extends BaseResponse {
    private TagListData data;

    public TagListData getData() {
        return data;
    }

    public static class TagListData {
        private ArrayList<Tag> list;

        public ArrayList<Tag> getList() {
            return list;
        }
    }

    public static class Tag {
        private String tag;

        public String getTag() {
            return tag;
        }

        /**
         * Returns the bare tag text, so an ArrayAdapter or a string join shows just the tag; it
         * returns null while tag is unset.
         */
        @Override
        public String toString() {
            return tag;
        }
    }
}
