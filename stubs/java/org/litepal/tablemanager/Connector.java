// Stand-in for LitePal (not served): the SQLite database behind the store, one table per model class
// (id, data = the model's fields as JSON).
package org.litepal.tablemanager;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

public final class Connector {
    private static SQLiteOpenHelper helper;

    private Connector() {
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(LitePalApplication.getContext(), "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Name of the table of a model class, made on first use. */
    public static String tableOf(Class<?> modelClass) {
        String name = modelClass.getSimpleName().toLowerCase();
        getDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
        return name;
    }
}
