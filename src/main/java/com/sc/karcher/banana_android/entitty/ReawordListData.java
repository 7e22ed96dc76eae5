package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Book/getRewardList asked without book_id: the reward amounts.
 */
public class ReawordListData {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
