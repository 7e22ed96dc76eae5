package com.sc.karcher.banana_android.entitty;

import com.sc.karcher.banana_android.adapter.GeneralAdapter;

import java.util.List;

/**
 * Answer of api/Book/getPublishBookList; the items parse straight into the adapter's bean.
 */
public class PublishBeanData {
    private List<GeneralAdapter.GeneralBean> data;

    public List<GeneralAdapter.GeneralBean> getData() {
        return data;
    }

    public void setData(List<GeneralAdapter.GeneralBean> data) {
        this.data = data;
    }
}
