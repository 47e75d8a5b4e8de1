/*
 * Models one interstitial ad entry read from JSON through Gson, plus fields kept only on the
 * device: the downloaded image and icon paths and a read flag. Display limits are tracked per
 * appKey. The count is stored as a string in BlacklistManager and is shared by every entry with
 * that key. showOnce increments the count, then checks the limit and calls
 * JalnorenInterstitialManager when it is reached. reset clears the count.
 */
package com.jalnoren.plugin.babybusinterstitial.bean

import android.text.TextUtils
import com.jalnoren.bean.GoogleAdImageBean
import com.jalnoren.plugin.babybusinterstitial.manager.JalnorenInterstitialManager
import com.jalnoren.plugin.babybusinterstitial.manager.BlacklistManager
import com.google.gson.annotations.SerializedName

/**
 * 插屏广告
 */
class InterstitialDetailBean {
    @SerializedName("is_push")
    var isPush = ""

    /**
     * 是否自动关闭
     */
    @SerializedName("is_auto_close")
    var autoClose = "0"

    /**
     * Maximum number of shows taken from "show_num"; isUpperLimit treats 0 or a missing value as
     * 1.
     */
    @SerializedName("show_num")
    private var showNum = 0

    /**
     * Copies only the device-side state from an earlier instance, so a refreshed server entry
     * keeps its read flag and downloaded files. Server fields are left as they are.
     */
    fun cloneSaveData(data: InterstitialDetailBean) {
        isRead = data.isRead
        localIconPath = data.localIconPath
        localImagePath = data.localImagePath
    }

    /**
     * 是否自动关闭
     */
    val isAutoClose: Boolean
        get() = TextUtils.equals("1", autoClose)

    /**
     * 到达上限
     */
    val isUpperLimit: Boolean
        get() {
            // The getter also writes the field. For example, with show_num 0 and one recorded
            // show, the limit becomes 1 and 1 >= 1 reports the limit as reached.
            if (showNum == 0) showNum = 1
            // The stored count is parsed with toInt, which throws if the stored string is not
            // numeric.
            return BlacklistManager.instance.getShownCount(appKey).toInt() >= showNum
        }

    /**
     * 重置
     */
    fun reset() {
        BlacklistManager.instance.resetShownCount(appKey)
    }

    /**
     * 显示一次
     */
    fun showOnce() {
        // The count is incremented before the check. With show_num 3, the third call reaches the
        // limit, and every later call also fires onShowLimitReached because the test is >=.
        val showCount = BlacklistManager.instance.getShownCount(appKey).toInt() + 1
        BlacklistManager.instance.setShownCount(appKey, showCount.toString())
        if (isUpperLimit) {
            JalnorenInterstitialManager.instance.onShowLimitReached()
        }
    }

    /**
     * Key for the shown-count record, so entries with the same appKey share one counter.
     */
    @SerializedName("app_key")
    var appKey = ""

    @SerializedName("app_name")
    var appName = ""

    /**
     * 跳转链接
     */
    @SerializedName("app_link")
    var appLink = ""

    /**
     * 远程地址
     */
    @SerializedName("app_image")
    var imageUrl = ""

    /**
     * 本地地址
     */
    var localImagePath = ""

    /**
     * icon
     */
    @SerializedName("image")
    var iconUrl = ""

    /**
     * 本地地址
     */
    var localIconPath = ""

    var ident = ""

    /**
     * 是否读取过
     */
    var isRead = false

    /**
     * Stays null when the JSON has no "image_list".
     */
    @SerializedName("image_list")
    var imageList: List<GoogleAdImageBean>? = null

    /**
     * 更新时间戳
     */
    var updatetime = ""

}
