/*
 * Wraps one list of category name strings in data, which is set and returned as the same reference
 * with no copying or checks.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Book/getCategory: the category names.
 */
public class BookGetCategoryData {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
