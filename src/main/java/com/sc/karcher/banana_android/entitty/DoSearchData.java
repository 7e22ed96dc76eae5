/*
 * Holds search result entries that inherit every field of BookGetRecommedNovelData.DataBean and
 * add none, so code written for that base entry works on them.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/search/doSearch.
 */
public class DoSearchData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BookGetRecommedNovelData.DataBean {
    }
}
