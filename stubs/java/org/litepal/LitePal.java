// Stand-in for LitePal (not served): reads models from the SQLite store (tablemanager.Connector); each row holds
// the model's fields as JSON (Gson).
package org.litepal;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;

import org.litepal.crud.LitePalSupport;
import org.litepal.tablemanager.Connector;

import java.util.ArrayList;
import java.util.List;

public final class LitePal {
    private static final Gson GSON = new Gson();

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePalApplication.sContext = context.getApplicationContext();
    }

    /** All stored rows of the class, or only those with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        String table = Connector.tableOf(modelClass);
        String selection = null;
        String[] args = null;
        if (ids != null && ids.length > 0) {
            StringBuilder marks = new StringBuilder();
            args = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                marks.append(i == 0 ? "?" : ",?");
                args[i] = String.valueOf(ids[i]);
            }
            selection = "id IN (" + marks + ")";
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = Connector.getDatabase().query(table, new String[]{"id", "data"}, selection, args,
                null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = GSON.fromJson(cursor.getString(1), modelClass);
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).assignBaseObjId(cursor.getLong(0));
                }
                result.add(model);
            }
        }
        return result;
    }
}
