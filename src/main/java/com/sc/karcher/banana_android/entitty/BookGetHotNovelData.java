/*
 * Holds a list of entries that each carry only a name and a cover string, filled and read through
 * plain setters and getters.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Book/getHotNovel.
 */
public class BookGetHotNovelData {
    /**
     * Null until set, with no default empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String cover;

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
    }
}
