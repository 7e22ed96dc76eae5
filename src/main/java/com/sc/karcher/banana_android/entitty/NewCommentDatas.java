/*
 * Holds the comment-list answer: an int status code and a list of DataBean, one per comment, with
 * the writer's headimgurl and nickname, the content, create_time and the zan_num and is_zan
 * values. The same DataBean is the parent of the paged list's item type, so a field added here
 * shows up in those page items too.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Book/getComments.
 */
public class NewCommentDatas {
    /**
     * Status code as received; no logic here checks it.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A new instance starts with null strings and is_zan 0 until set.
     */
    public static class DataBean {
        private String id;
        private String headimgurl;
        private String nickname;
        private String create_time;
        private String content;
        /**
         * zan_num is a String while is_zan is an int, so changing the count in place needs a parse
         * of the text and a format back to a String.
         */
        private String zan_num;
        private int is_zan;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getZan_num() {
            return zan_num;
        }

        public void setZan_num(String zan_num) {
            this.zan_num = zan_num;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }
    }
}
