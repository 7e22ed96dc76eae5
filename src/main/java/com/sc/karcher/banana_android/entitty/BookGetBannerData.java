/*
 * Holds a decoded list of banner entries, each pairing an image address, a link and a numeric book
 * id. The outer list and each entry are plain mutable beans, filled through their setters and read
 * back as stored.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Book/getBanners; a book_id of 0 means no book.
 */
public class BookGetBannerData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String src;
        private String link;
        /**
         * An int, so an entry whose book_id is never set keeps 0, the value the class comment
         * gives for no book.
         */
        private int book_id;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }
    }
}
