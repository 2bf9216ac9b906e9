/*
 * Typed reply of messages: data.list holds Message entries whose fields are all kept as text.
 */
package com.belrenex.mp.bean;

import java.util.ArrayList;

public class GetMessageListResponse extends BaseResponse {
    private MessageListData data;

    public MessageListData getData() {
        return data;
    }

    /**
     * A null data or list means the reply carried none; no empty default is set.
     */
    public static class MessageListData {
        private ArrayList<Message> list;

        public ArrayList<Message> getList() {
            return list;
        }
    }

    public static class Message {
        private String title;
        private String content;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
