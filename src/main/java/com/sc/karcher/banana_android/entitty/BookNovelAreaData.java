/*
 * Holds a two-level list of areas. Each outer entry has an area name and a book_list, and each
 * book in that list carries only an id, a cover and a name. All fields are set through the setters
 * and returned as stored, and each stays null until set.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Book/getAreaBookList: areas, each with its books.
 */
public class BookNovelAreaData {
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
         * Uses this class's own ChildBean, which differs from the comic-area ChildBean in
         * BookGetCartoonAreaListData: it has an id, and lacks detail_img, summary and category.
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
            /**
             * The book id is kept as a string, matching the id of
             * BookGetRecommedNovelData.DataBean.
             */
            private String id;
            private String cover;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
        }
    }
}
