package com.jalnoren.plugin.babybusdata.logic;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.jalnoren.plugin.babybusdata.constant.Const;
import com.jalnoren.plugin.babybusdata.sqlite.BBDBOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The app info (version, device, package, channel, first start), kept once until it is uploaded. */
public class BBAppInfoManager {
    private static final BBAppInfoManager INSTANCE = new BBAppInfoManager();

    public static BBAppInfoManager getInstance() {
        return INSTANCE;
    }

    /** Stores this run's app info unless the same info waits already. */
    public void saveAndClean(SQLiteDatabase db) {
        List<String> argList = new ArrayList<>();
        String where = cond("ver", Const.VER, argList) + " AND " + cond("dev", Const.DEV, argList)
                + " AND " + cond("aid", Const.AID, argList) + " AND " + cond("channel", Const.CHANNEL, argList)
                + " AND reg = ?";
        argList.add(String.valueOf(Const.APP_REG));
        String[] args = argList.toArray(new String[0]);
        if (android.database.DatabaseUtils.queryNumEntries(db, BBDBOpenHelper.TABLE_APPINFO, where, args) > 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("ver", Const.VER);
        values.put("dev", Const.DEV);
        values.put("aid", Const.AID);
        values.put("channel", Const.CHANNEL);
        values.put("reg", Const.APP_REG);
        db.insert(BBDBOpenHelper.TABLE_APPINFO, null, values);
    }

    private static String cond(String column, String value, List<String> args) {
        if (value == null) {
            return column + " IS NULL";
        }
        args.add(value);
        return column + " IS ?";
    }

    public JSONObject findAll(SQLiteDatabase db) throws JSONException {
        return BBTableUtil.findAll(db, BBDBOpenHelper.TABLE_APPINFO);
    }

    public void cleanData(SQLiteDatabase db) {
        db.delete(BBDBOpenHelper.TABLE_APPINFO, null, null);
    }
}
