/*
 * Holds feedback entries, each with the poster's avatar address, nickname, creation time, reply
 * and content, all as strings. The list and every field stay null until set. Nothing here formats
 * the time or checks whether a reply exists.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/User/getMyFeedback.
 */
public class MyFeedBackData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String headimgurl;
        private String nickname;
        private String create_time;
        /**
         * The reply is kept apart from the content, so an entry can show both. A reply that is
         * never set is null.
         */
        private String reply;
        private String content;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
