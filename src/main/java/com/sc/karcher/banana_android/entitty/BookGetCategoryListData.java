/*
 * Holds a list whose entries take every field of ComicRecommedNovelData.DataBean, including its
 * int over_type, and add nothing of their own.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Book/getCategoryBookList.
 */
public class BookGetCategoryListData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends ComicRecommedNovelData.DataBean {
    }
}
