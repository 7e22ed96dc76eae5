// Working replacement of LitePal's FluentQuery (where(...).findFirst(...)), written from the app's calls.
package org.litepal;

import android.database.Cursor;

import java.util.Arrays;

public class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String[] conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** The first matching row (lowest id) as a new T, or null when none matches. */
    public <T> T findFirst(Class<T> modelClass) {
        String sql = "SELECT * FROM " + Mapper.table(modelClass) + (where != null ? " WHERE " + where : "")
                + " ORDER BY id LIMIT 1";
        try (Cursor cursor = LitePal.getDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? Mapper.read(cursor, modelClass) : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
