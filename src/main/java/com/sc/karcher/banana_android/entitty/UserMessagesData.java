/*
 * Holds a parsed message list: fastjson fills data through setData, and each DataBean carries one
 * message's title, creation time and content as plain strings with no conversion or checks of its
 * own.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/User/getMyMessage.
 */
public class UserMessagesData {
    /**
     * Stays null when the answer has no data key, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String create_time;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
