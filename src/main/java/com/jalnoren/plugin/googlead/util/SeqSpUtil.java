/*
 * Stores ad rotation-order strings in the private SharedPreferences file "SEQ_SP", with the ad
 * position id as the key. It offers put, get with a fallback, and remove on that single store.
 */
package com.jalnoren.plugin.googlead.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.ArrayMap;

import com.jalnoren.app.App;
import com.jalnoren.plugin.googlead.bean.AdSeqBean;

/**
 * 用来记录广告轮播顺序
 */
public class SeqSpUtil {
    // sp name
    public static String spName = "SEQ_SP";
    private static ArrayMap<String, AdSeqBean> seqCache = new ArrayMap<>();
    private static ArrayMap<String, AdSeqBean> seqCacheSecond = new ArrayMap<>();

    private static SharedPreferences getPrefs() {
        // Looked up on every call, so App.get() must be initialised before any method here runs.
        return App.get().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * 储存顺序到本地
     *
     * @param position 广告位
     */
    public static void putSeq(String position, String adListString) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a later getSeq sees the new value straight away.
        getPrefs().edit().putString(position, adListString).apply();
    }

    /**
     * 获取本地记录的顺序
     *
     * @param position     广告位
     * @param defaultValue 默认值
     * @return 本地储存的顺序 or default value
     */
    public static String getSeq(String position, String defaultValue) {
        // Returns defaultValue only when no entry exists for the position.
        return getPrefs().getString(position, defaultValue);
    }

    /**
     * 移除记录的顺序
     *
     * @param position 广告位id
     */
    public static void removeSeq(String position) {
        getPrefs().edit().remove(position).apply();
    }
}
