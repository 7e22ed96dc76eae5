/*
 * Opens the local search-history SQLite file at version 1 and, when that file is first created,
 * makes its single table.
 */
package com.sc.karcher.banana_android.db.searchdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 热门搜索历史数据库
 */

public class DBSearchHelper extends SQLiteOpenHelper  {

    private static final String DATABASE_NAME = "search_home_history.db";//创建一個保存到本地的數據庫名字
    private static final int DATABASE_VERSION = 1;//創建好數據庫的版本號

    public DBSearchHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);        //創建数据库
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
         // One row per search word: _id numbers rows automatically, historyword holds the text and
         // updatetime a time value; IF NOT EXISTS makes a repeated run harmless.
         String sql = "CREATE TABLE IF NOT EXISTS " +    //创建表 判断表 是不是已经存在
                "t_historywords" +   //表名字
                "(" +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + //自增长id
                "historyword" + " VARCHAR, " +
                "updatetime" + " LONG" + ")";
        db.execSQL(sql);   //执行sql
    }

    /**
     * Empty, so raising DATABASE_VERSION runs this and leaves the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

}
