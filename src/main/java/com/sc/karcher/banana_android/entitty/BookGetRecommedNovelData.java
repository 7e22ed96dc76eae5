/*
 * Defines the base list entry used by several answers: id, name, cover, summary and category
 * names, all as strings. BookGetNovelRankData, ComicRecommedNovelData, DoSearchData and
 * LimitFreeData derive their entries from this DataBean, and BookGetCategoryListData derives from
 * it through ComicRecommedNovelData. Changing a field here therefore changes all of them.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Book/getSelectedBookList, getSelectedPageList and getAreaMoreList.
 */
public class BookGetRecommedNovelData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The id is a String here, unlike the int book_id of banner entries, so the two can't be
         * compared without converting one of them.
         */
        private String id;
        private String name;
        private String cover;
        private String summary;
        private List<String> category;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public List<String> getCategory() {
            return category;
        }

        public void setCategory(List<String> category) {
            this.category = category;
        }
    }
}
