/*
 * Carries an int code and a list of keyword strings in data. The list is returned as stored and is
 * null when absent.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/search/getHotSearch: the hot keywords.
 */
public class HotSearch {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
