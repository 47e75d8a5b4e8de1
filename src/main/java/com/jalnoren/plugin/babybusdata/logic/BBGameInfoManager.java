package com.jalnoren.plugin.babybusdata.logic;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.jalnoren.plugin.babybusdata.sqlite.BBDBOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The game's events (timed events and levels reached): kept in memory, stored on pause, then uploaded. */
public class BBGameInfoManager {
    private static final BBGameInfoManager INSTANCE = new BBGameInfoManager();
    private final List<ContentValues> pending = new ArrayList<>();

    public static BBGameInfoManager get() {
        return INSTANCE;
    }

    public synchronized void sendEvent4Time(String eventName, String startTime, String endTime) {
        ContentValues values = new ContentValues();
        values.put("type", "time");
        values.put("name", eventName);
        values.put("start", startTime);
        values.put("end", endTime);
        pending.add(values);
    }

    public synchronized void sendEvent4Level(int level) {
        ContentValues values = new ContentValues();
        values.put("type", "level");
        values.put("level", level);
        pending.add(values);
    }

    /** Moves the events in memory into the database. */
    public synchronized void saveAndClean(SQLiteDatabase db) {
        for (ContentValues values : pending) {
            db.insert(BBDBOpenHelper.TABLE_GAMEINFO, null, values);
        }
        pending.clear();
    }

    /** The game asks for its data to go out now: the same move, without the other sections. */
    public void saveAndClean4SpecialData(SQLiteDatabase db) {
        saveAndClean(db);
    }

    public JSONObject findAll(SQLiteDatabase db) throws JSONException {
        return BBTableUtil.findAll(db, BBDBOpenHelper.TABLE_GAMEINFO);
    }

    public void cleanData(SQLiteDatabase db) {
        db.delete(BBDBOpenHelper.TABLE_GAMEINFO, null, null);
    }
}
