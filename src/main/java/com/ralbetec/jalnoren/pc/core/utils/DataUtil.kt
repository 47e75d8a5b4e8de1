package com.ralbetec.jalnoren.pc.core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @desc 日期处理工具类
 */
object DataUtil {
    /**
     * 时间戳转字符串日期
     * @param time Long 毫秒时间戳
     * @return String 时间字符串
     */
    fun getDateStr(time: Long): String {
        return try {
            // A new formatter on each call, because SimpleDateFormat is not thread-safe. For
            // example, 0 gives "1970/01/01" in UTC+0, and the result follows the default time
            // zone.
            val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            format.format(Date(time))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
