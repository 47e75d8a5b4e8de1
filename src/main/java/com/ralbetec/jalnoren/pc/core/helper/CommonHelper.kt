/*
 * Shared helpers: click debouncing, a tablet check, formatting a millisecond string as a date,
 * opening a URL in a browser and a no-network toast. Helpers that need a Context take it from
 * BBHelper.getAppContext and do nothing, or return false, when it is null. The only state is
 * lastClickTime, which isFastClick reads and updates.
 */
package com.ralbetec.jalnoren.pc.core.helper

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.pc.core.R
import com.ralbetec.jalnoren.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.Date

object CommonHelper {
    private var lastClickTime: Long = 0L


    /**
     * 是否快速点击
     */
    fun isFastClick(): Boolean {
        val curClickTime = System.currentTimeMillis()
        val timeInterval: Long = curClickTime - lastClickTime
        // A click 1 to 799 ms after the last accepted one counts as fast and does not update
        // lastClickTime. An interval of 0 or below is not fast. Example: accepted at 1000, a click
        // at 1500 is fast, and one at 1900 is accepted.
        if (timeInterval in 1L..<800L) {
            return true
        }
        lastClickTime = curClickTime

        return false
    }

    /**
     * 是否是平板
     */
    fun isTablet(): Boolean {
        val context = BBHelper.getAppContext() ?: return false
        // True for the large and xlarge screen size classes.
        return ((context.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
    }

    /**
     * 毫秒转日期
     * @param format
     * @param s
     */
    fun millsToDate(format: String, s: String): String {
        // s must be a millisecond count. A non-numeric s or a bad pattern is caught and gives "".
        // The result uses the default time zone.
        return try {
            val sdf = SimpleDateFormat(format)
            sdf.format(Date(s.toLong()))
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * 跳转浏览器
     */
    fun openBrowser(url: String) {
        val context = BBHelper.getAppContext() ?: return
        try {
            // An empty URL does nothing. FLAG_ACTIVITY_NEW_TASK is required because an application
            // context is not an Activity.
            if (url.isNotEmpty()) {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // For example, ActivityNotFoundException when no app handles the URL ends here and is
            // only printed.
            e.printStackTrace()
        }
    }

    /**
     * 当前无网络状态的提示
     */
    fun showNoNetToast() {
        val context = BBHelper.getAppContext() ?: return
        ToastUtil.showToastLong(context.getString(R.string.pc_common_no_net))
    }
}
