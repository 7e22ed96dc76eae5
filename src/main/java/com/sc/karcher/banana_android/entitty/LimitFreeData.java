/*
 * Holds entries that extend BookGetRecommedNovelData.DataBean with start and end dates kept as
 * strings.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Book/getFreeBookList.
 */
public class LimitFreeData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BookGetRecommedNovelData.DataBean {
        /**
         * Both dates stay as the text received. Comparing them or showing a range means parsing
         * both, which nothing in this class does.
         */
        private String start_date;
        private String end_date;

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }
    }
}
