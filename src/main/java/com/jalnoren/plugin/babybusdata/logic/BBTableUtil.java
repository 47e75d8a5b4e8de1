package com.jalnoren.plugin.babybusdata.logic;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads a collection table for upload. */
final class BBTableUtil {

    private BBTableUtil() {
    }

    /** {"list": [row, ...]} with every column but id, or null when the table is empty. */
    static JSONObject findAll(SQLiteDatabase db, String table) throws JSONException {
        JSONArray list = new JSONArray();
        try (Cursor cursor = db.query(table, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    if (!"id".equals(cursor.getColumnName(i))) {
                        row.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                }
                list.put(row);
            }
        }
        return list.length() == 0 ? null : new JSONObject().put("list", list);
    }
}
