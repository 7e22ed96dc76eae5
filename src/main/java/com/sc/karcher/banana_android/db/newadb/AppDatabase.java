/*
 * Holds only constants: a database name and its version number.
 */
package com.sc.karcher.banana_android.db.newadb;

public class AppDatabase {
    public static final String name = "NewAppDb";
    public static final int version = 1;
}
