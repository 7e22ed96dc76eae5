/*
 * Holds the shelf answer: code, msg and a list of DataBean rows, one per collected book. Each row
 * also carries two values set only in the app, item_type and flag_select. One list can therefore
 * mix book rows with an extra tile and track which books are ticked, without a second model.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/user/getMyCollect; flag_select is kept in the app (1 ticked, 2 not).
 */
public class UserGetMyCollectData {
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
        /** Kept in the app: 1 is the "add more" tile, not a book. */
        public int item_type;
        /**
         * item_type above is public and, unlike the rest, has no getter or setter, so code reads
         * and writes it directly; it starts at 0 on a new row, which is not the tile value.
         */
        private String book_id;
        /**
         * type is an int here but a String in ShelfRmdData.
         */
        private int type;
        private String cover;
        private String name;
        private String hot_num;
        /**
         * Starts at 0, neither 1 nor 2, until the app sets it.
         */
        private int flag_select;

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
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

        public int getFlag_select() {
            return flag_select;
        }

        public void setFlag_select(int flag_select) {
            this.flag_select = flag_select;
        }
    }
}
