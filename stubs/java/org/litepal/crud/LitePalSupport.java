// Stand-in for LitePal (not served): base class of stored models; save() writes the model (its fields as JSON,
// Gson) to the SQLite store of tablemanager.Connector.
package org.litepal.crud;

import android.content.ContentValues;

import com.google.gson.Gson;

import org.litepal.tablemanager.Connector;

public class LitePalSupport {
    private transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }

    public boolean save() {
        String table = Connector.tableOf(getClass());
        ContentValues values = new ContentValues();
        values.put("data", new Gson().toJson(this));
        if (baseObjId > 0) {
            return Connector.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        baseObjId = Connector.getDatabase().insert(table, null, values);
        return baseObjId > 0;
    }
}
