/*
 * Stores search words in the t_historywords table, reached through DBSearchHelper. addOrUpdate
 * keeps one row per word by refreshing its time instead of inserting a duplicate. findAll returns
 * every row, newest first, as SearchHistorysBean objects. deleteAll empties the table. Each call
 * opens the database through the helper, so no order of calls is required.
 */
package com.sc.karcher.banana_android.db.searchdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sc.karcher.banana_android.entitty.SearchHistorysBean;

import java.util.ArrayList;

/**
 * 搜索历史：t_historywords 里每个词一行，按 updatetime 新的在前
 */
public class SearchHistorysDao {

    private static final String TABLE = "t_historywords";
    private final DBSearchHelper helper;

    public SearchHistorysDao(Context context) {
        helper = new DBSearchHelper(context);
    }

    /**
     * 已有的词只更新时间（排到最前），新词插入
     */
    public void addOrUpdate(String keyword) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("updatetime", System.currentTimeMillis());
        // update returns the number of rows changed. 0 means the word is new, so the same values
        // gain the word and are inserted. E.g. searching "abc" twice leaves one row holding the
        // later time.
        if (db.update(TABLE, values, "historyword=?", new String[]{keyword}) == 0) {
            values.put("historyword", keyword);
            db.insert(TABLE, null, values);
        }
    }

    public ArrayList<SearchHistorysBean> findAll() {
        ArrayList<SearchHistorysBean> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"historyword", "updatetime"},
                null, null, null, null, "updatetime DESC, _id DESC")) {
            while (cursor.moveToNext()) {
                SearchHistorysBean bean = new SearchHistorysBean();
                bean.setHistoryword(cursor.getString(0));
                bean.setUpdatetime(cursor.getLong(1));
                list.add(bean);
            }
        }
        return list;
    }

    public void deleteAll() {
        // A null where clause deletes every row of the table.
        helper.getWritableDatabase().delete(TABLE, null, null);
    }
}
