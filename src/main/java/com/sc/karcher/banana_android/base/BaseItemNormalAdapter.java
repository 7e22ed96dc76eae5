/*
 * Base for list adapters that keep their rows in listdata and leave building each row view
 * (getView) to subclasses, which can use minflater and context for it. Count and item lookup read
 * listdata directly, and addData appends to it and then asks the list to redraw.
 */
package com.sc.karcher.banana_android.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通的baseadapter
 */
public abstract class BaseItemNormalAdapter<T> extends BaseAdapter {
    protected List<T> listdata;
    protected LayoutInflater minflater;
    protected Context context;


    public BaseItemNormalAdapter(Context context) {
        listdata = new ArrayList<>();
        this.context = context;
        minflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, not a copy, so addData and outside changes act on one list;
     * a null list gives a count of 0, but addData then needs a real list.
     */
    public BaseItemNormalAdapter(Context context, List<T> listdata) {
        this.listdata = listdata;
        this.context = context;
        minflater = LayoutInflater.from(context);
    }

    public void addData(List<T> listdata) {
        this.listdata.addAll(listdata);
        notifyDataSetChanged();
    }

    public List<T> getListdata() {
        return listdata;
    }

    @Override
    public int getCount() {
        return listdata != null ? listdata.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (listdata != null && listdata.size() > position)
            return listdata.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items are inserted ahead of it.
        return position;
    }

}
