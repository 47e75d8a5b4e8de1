/*
 * Small string helpers for zero padding, weighted length, integer parsing, fitting text to a
 * TextView width and masking phone numbers.
 */
package com.ralbetec.jalnoren.pc.core.utils

import android.graphics.Paint
import android.widget.TextView

/**
 * @desc 字符串处理工具类
 */
object StringUtil {

    /**
     * 整型是否小于十，小于十追加0
     */
    fun fillZero(number: Int): String {
        // For example, 7 gives "07" and 12 gives "12".
        return (if (number < 10) "0" else "") + number
    }

    /**
     * 判断字符长度，一个中文占用两个字节
     */
    fun chineseLength(value: String): Int {
        val regex = Regex("[\u4e00-\u9fa5]")
        val length = value.length
        var len = 0
        for (i in 0 until length) {
            val temp = value.substring(i, i + 1)
            // Characters in the regex range count 2 and all others count 1, so "ab中" gives
            // 1+1+2=4.
            len += if (regex.matches(temp)) 2 else 1
        }
        return len
    }

    /**
     * 根据字符串转换成整形，跳过前置0
     */
    fun trimZero(text: String?): Int {
        // Only one leading 0 is dropped before toInt, so "09" gives 9. "0" becomes empty and, like
        // null, empty or non-numeric text, yields 0.
        return try {
            if (text.isNullOrEmpty()) {
                0
            } else {
                (if (text.startsWith("0")) text.substring(1) else text).toInt()
            }
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 根据maxWidth，切割需要显示的完整字符串
     */
    fun getMaxText(textView: TextView, text: String?): String? {
        if (text.isNullOrEmpty())
            return text
        val maxWidth = (textView.maxWidth * 1f)
        return getMaxText(textView, text, maxWidth)
    }

    /**
     * 根据maxWidth，切割需要显示的完整字符串
     */
    fun getMaxText(textView: TextView, text: String?, maxWidth: Float): String? {
        if (text.isNullOrEmpty())
            return text
        val paint = textView.paint
        val widths = paint.measureText(text)
        // Text narrower than maxWidth is returned whole. Otherwise characters are added one at a
        // time, and the longest prefix that still fits is returned.
        if (widths < maxWidth) {
            return text
        }
        var temp = ""
        for (value in text.toCharArray()) {
            if (paint.measureText(temp + value) > maxWidth) {
                return temp
            }
            temp += value
        }
        return temp
    }

    /**
     * 手机号加密
     */
    fun mobileEncrypt(mobile: String?): String? {
        // Only 11-character strings made entirely of digits match, so "12345678901" becomes
        // "123****8901". Anything else is returned unchanged.
        if (!mobile.isNullOrEmpty() && mobile.length == 11) {
            val regex = Regex("(\\d{3})\\d{4}(\\d{4})")
            return mobile.replace(regex, "$1****$2")
        }
        return mobile
    }
}
