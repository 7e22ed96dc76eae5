/*
 * Holds one page of comments: data wraps a list of ListBean, and ListBean adds nothing to the
 * single comment type, so each item has the same fields and getters as a NewCommentDatas.DataBean.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * A page of comments with data.list; each item is a NewCommentDatas item.
 */
public class NewCommentData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean extends NewCommentDatas.DataBean {
        }
    }
}
