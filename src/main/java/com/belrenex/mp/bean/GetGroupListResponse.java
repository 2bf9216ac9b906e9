/*
 * Typed reply of member groups, read as getData().getListGroup(), with each Group a flat record of
 * plain getters.
 */
package com.belrenex.mp.bean;

import java.util.List;

/**
 * Reply of the group list: data.listGroup, one Group per member group.
 */
public class GetGroupListResponse extends BaseResponse {
    private GroupListData data;

    public GroupListData getData() {
        return data;
    }

    /**
     * Nested one level so the list sits under data; getData() is null when no data was filled.
     */
    public static class GroupListData {
        private List<Group> listGroup;

        public List<Group> getListGroup() {
            return listGroup;
        }
    }

    public static class Group {
        private int id;
        private String name;
        private String description;
        /**
         * The creation time stays a string and is not parsed into a date here.
         */
        private String create_time;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
