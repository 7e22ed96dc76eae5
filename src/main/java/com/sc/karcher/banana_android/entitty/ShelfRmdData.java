/*
 * Holds the recommended-book answer: an int code, a msg and a list of DataBean rows, each with id,
 * type, cover, name and hot_num.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/book/getRecommendBookList.
 */
public class ShelfRmdData {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * type is a String here, while UserGetMyCollectData and ReadHistoryData hold type as an
         * int, so comparing type across those lists needs a conversion.
         */
        private String type;
        private String cover;
        private String name;
        /**
         * hot_num is text, shown as given; sorting by it as text would order "9" after "10".
         */
        private String hot_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHot_num() {
            return hot_num;
        }

        public void setHot_num(String hot_num) {
            this.hot_num = hot_num;
        }
    }
}
