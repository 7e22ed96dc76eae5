// Part of the LitePal replacement: maps model fields to table columns by reflection (not a LitePal class).
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Columns are the model's non-static, non-transient fields of type String, int/long/Integer/Long,
 * boolean/Boolean or double/float/Double/Float, named as the fields. A field named "id" mirrors
 * the primary key instead.
 */
public final class Mapper {
    private static final Field BASE_OBJ_ID;

    static {
        try {
            BASE_OBJ_ID = LitePalSupport.class.getDeclaredField("baseObjId");
            BASE_OBJ_ID.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private Mapper() {
    }

    /**
     * Fields of other types get null here and are left out of the table, whereas LitePal also maps
     * types such as char, short and java.util.Date.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static boolean isId(Field field) {
        return field.getName().equalsIgnoreCase("id");
    }

    /** Creates the model's table if it does not exist yet; returns its name. */
    static String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        // A table is made on first use and never altered, so a field added later gets no column,
        // whereas LitePal builds tables from the mapping list in litepal.xml and adds columns when
        // its version number rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass)) {
            if (!isId(field)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
        }
        LitePal.getDatabase().execSQL(sql.append(')').toString());
        return table;
    }

    public static boolean save(LitePalSupport model) {
        try {
            String table = table(model.getClass());
            ContentValues values = new ContentValues();
            for (Field field : fields(model.getClass())) {
                if (isId(field)) {
                    continue;
                }
                Object value = field.get(model);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, ((Number) value).longValue());
                }
            }
            SQLiteDatabase db = LitePal.getDatabase();
            long id = BASE_OBJ_ID.getLong(model);
            if (id > 0 && db.update(table, values, "id=?", new String[]{String.valueOf(id)}) > 0) {
                return true;
            }
            id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            setId(model, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The cursor's current row as a new instance of modelClass. */
    static <T> T read(Cursor cursor, Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        T model = constructor.newInstance();
        for (Field field : fields(modelClass)) {
            int index = cursor.getColumnIndex(field.getName());
            if (isId(field) || index < 0 || cursor.isNull(index)) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == String.class) {
                field.set(model, cursor.getString(index));
            } else if (type == int.class || type == Integer.class) {
                field.set(model, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(model, cursor.getLong(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(model, cursor.getInt(index) != 0);
            } else if (type == double.class || type == Double.class) {
                field.set(model, cursor.getDouble(index));
            } else {
                field.set(model, cursor.getFloat(index));
            }
        }
        setId(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        return model;
    }

    private static void setId(Object model, long id) throws IllegalAccessException {
        if (model instanceof LitePalSupport) {
            BASE_OBJ_ID.setLong(model, id);
        }
        for (Field field : fields(model.getClass())) {
            if (isId(field)) {
                Class<?> type = field.getType();
                field.set(model, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
            }
        }
    }
}
