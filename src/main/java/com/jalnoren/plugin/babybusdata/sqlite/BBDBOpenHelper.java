package com.jalnoren.plugin.babybusdata.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The data collection's database: the app info, login and game-info data waiting for upload. */
public class BBDBOpenHelper extends SQLiteOpenHelper {

    public static final String TABLE_APPINFO = "appinfo";
    public static final String TABLE_LOGIN = "login";
    public static final String TABLE_GAMEINFO = "gameinfo";

    public BBDBOpenHelper(Context context) {
        super(context, "bbdata.db", null, 1);
    }

    /** Safe to run again on an existing database. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_APPINFO
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, ver TEXT, dev TEXT, aid TEXT, channel TEXT, reg INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_LOGIN
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, login INTEGER, logout INTEGER, playt INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_GAMEINFO
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, name TEXT, start TEXT, end TEXT, level INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
