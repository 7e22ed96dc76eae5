/*
 * Holds ranked entries that extend BookGetRecommedNovelData.DataBean with three string fields:
 * over_type, hot_num and total_chapter.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Book/getRankList; here over_type is a string.
 */
public class BookGetNovelRankData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BookGetRecommedNovelData.DataBean {
        /**
         * A String here, while ComicRecommedNovelData.DataBean declares over_type as an int. Code
         * that reads this field can't be shared between the two entry types, and a missing value
         * here is null rather than 0.
         */
        private String over_type;
        private String hot_num;
        private String total_chapter;

        public String getOver_type() {
            return over_type;
        }

        public void setOver_type(String over_type) {
            this.over_type = over_type;
        }

        public String getHot_num() {
            return hot_num;
        }

        public void setHot_num(String hot_num) {
            this.hot_num = hot_num;
        }

        public String getTotal_chapter() {
            return total_chapter;
        }

        public void setTotal_chapter(String total_chapter) {
            this.total_chapter = total_chapter;
        }
    }
}
