/*
 * Typed reply of one group's members, read as getData().getListMember(), each entry a flat record
 * of text fields.
 */
package com.belrenex.mp.bean;

import java.util.List;

/**
 * Reply of a group's members: data.listMember, one GroupMemeberDisplay per member.
 */
public class GetGroupMemberResponse extends BaseResponse {
    private GroupMemberData data;

    public GroupMemberData getData() {
        return data;
    }

    /**
     * getListMember() is null, not empty, when the list was never filled.
     */
    public static class GroupMemberData {
        private List<GroupMemeberDisplay> listMember;

        public List<GroupMemeberDisplay> getListMember() {
            return listMember;
        }
    }

    /**
     * Every field is a String, user_id included, and unfilled ones read null.
     */
    public static class GroupMemeberDisplay {
        private String user_id;
        private String mark;
        private String nickname;

        public String getUser_id() {
            return user_id;
        }

        public String getMark() {
            return mark;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
