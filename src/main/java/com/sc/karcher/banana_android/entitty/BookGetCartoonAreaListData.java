/*
 * Holds a two-level list of comic areas. Each outer entry names an area and carries a list of
 * books, and each book has a name, cover, detail image, summary and category names. Data comes in
 * through the setters, and readers walk data, then book_list, then category. The class has no
 * logic beyond field access, and every list stays null until it is set.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Comic areas, each with its books (api/Book/getCartoonAreaList).
 */
public class BookGetCartoonAreaListData {
    /**
     * Stays null until set rather than defaulting to an empty list, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String area;
        /**
         * Typed through the nested DataBean.ChildBean below, not the ChildBean of
         * BookNovelAreaData, which carries an id instead of a detail image, summary and
         * categories.
         */
        private List<DataBean.ChildBean> book_list;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public List<DataBean.ChildBean> getBook_list() {
            return book_list;
        }

        public void setBook_list(List<DataBean.ChildBean> book_list) {
            this.book_list = book_list;
        }

        public static class ChildBean {
            private String name;
            private String cover;
            private String detail_img;
            private String summary;
            /**
             * Plain category names as strings, null when never set.
             */
            private List<String> category;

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

            public String getDetail_img() {
                return detail_img;
            }

            public void setDetail_img(String detail_img) {
                this.detail_img = detail_img;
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
}
