package com.jalnoren.plugin.babybusdata.logic;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.jalnoren.plugin.babybusdata.constant.Const;
import com.jalnoren.plugin.babybusdata.sqlite.BBDBOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** The sessions (login, logout, play time in seconds) waiting for upload. */
public class BBLoginManager {
    private static final BBLoginManager INSTANCE = new BBLoginManager();

    public static BBLoginManager getInstance() {
        return INSTANCE;
    }

    /** Stores the session that just ended, once: a second pause without a new login adds nothing. */
    public void saveAndClean(SQLiteDatabase db) {
        if (Const.LOGIN <= 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("login", Const.LOGIN);
        values.put("logout", Const.LOGOUT);
        values.put("playt", Const.PLAYT);
        db.insert(BBDBOpenHelper.TABLE_LOGIN, null, values);
        Const.LOGIN = 0;
        Const.LOGOUT = 0;
        Const.PLAYT = 0;
    }

    public JSONObject findAll(SQLiteDatabase db) throws JSONException {
        return BBTableUtil.findAll(db, BBDBOpenHelper.TABLE_LOGIN);
    }

    public void cleanData(SQLiteDatabase db) {
        db.delete(BBDBOpenHelper.TABLE_LOGIN, null, null);
    }
}
