/*
 * Checks that DBSearchHelper's onCreate can run a second time on a database that already has
 * t_historywords, without failing and without losing the rows already stored.
 */
package com.sc.karcher.banana_android.db.searchdb;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sc.karcher.banana_android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBSearchHelperTest {

    @Test
    public void createsTheHistoryTableOnceAndKeepsItsRows() {
        // Checks the app_name resource, which shows that the app's resources are loaded under
        // Robolectric.
        assertEquals("书屋", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        DBSearchHelper helper = new DBSearchHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO t_historywords (historyword, updatetime) VALUES (?, ?)", new Object[]{"斗破", 1L});
        // getWritableDatabase has already created the table, so this second onCreate must leave
        // the one inserted row in place; the count stays 1.
        helper.onCreate(db);
        Cursor c = db.rawQuery("SELECT historyword FROM t_historywords", null);
        assertEquals(1, c.getCount());
        c.close();
        helper.close();
    }
}
