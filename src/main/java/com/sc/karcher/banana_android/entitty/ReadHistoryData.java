/*
 * Holds the reading-history answer: code, msg and a list of DataBean rows, one per book, with its
 * cover, name, chapter_name and create_time. The same rows also carry flag_select, so the list
 * serves both as display data and as the selection state the app edits.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/user/getMyHistory; flag_select is kept in the app (1 ticked, 2 not).
 */
public class ReadHistoryData {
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
        /**
         * book_id is a String while type and number are ints, so lookups by id compare text.
         */
        private String book_id;
        private int type;
        /**
         * An int, so it reads 0 on a new instance rather than null.
         */
        private int number;
        private String name;
        private String cover;
        private String chapter_name;
        private String create_time;
        /**
         * Starts at 0 on every new row, which is neither of the two values in the class comment,
         * so a row only matches a check for 2 once code has set it; a check for != 1 treats a
         * fresh row as not ticked.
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

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getFlag_select() {
            return flag_select;
        }

        public void setFlag_select(int flag_select) {
            this.flag_select = flag_select;
        }
    }
}
