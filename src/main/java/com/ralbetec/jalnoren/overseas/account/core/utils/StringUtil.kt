/*
 * Holds the input checks for account fields and builds a clickable, underlined link span.
 * matcherEmail only tests for a non-empty string that contains "@". matcherNumberOrLetter checks
 * the length first and then requires every regex in its list to match.
 */
package com.ralbetec.jalnoren.overseas.account.core.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import java.util.regex.Pattern

internal object StringUtil {

    /** 判断是邮箱还是手机 **/
    fun matcherEmail(content: String) = content.isNotEmpty() && content.contains("@")

    /**
     * 判断字符串长度是否8-16位，是否同时包含字母和数字，且只含字母、数字或特殊字符
     **/
    fun matcherNumberOrLetter(content: String): Boolean {
        // The length is checked before any regex runs. For example, "abc12345" (8 characters) goes
        // on, while "abc1234" (7 characters) returns false.
        var length = content.length
        if (length < 8 || length > 16) {
            return false
        }

        val list = mutableListOf<String>()
        list.add("[a-zA-Z0-9!\"#\$%&'()*+,-./:;<=>?@\\[\\]^_`{\\\\|}~]+")     //允许使用数字、字母、和`~!@#$%^&*()_+|{}:"[ ]',./<>?特殊字符其中的一种或多种
        list.add(".*[a-zA-Z]{1,}.*") //包含1个或多个大写或小写字母
        list.add(".*[0-9]{1,}.*")    //包含1个或多个数字
        list.add(".*[!\"#\$%&'()*+,-./:;<=>?@\\[\\]^_`{\\\\|}~]{0,}.*") //包含0个或多个特殊字符

        // matches() must cover the whole string. "abcdefgh" fails the digit pattern, and "abc
        // 12345" fails the first pattern because a space is not an allowed character.
        for (s in list) {
            val matcher = Pattern.compile(s).matcher(content)
            if (!matcher.matches()) {
                return false
            }
        }
        return true
    }

    fun addLinkStr(str: String, color: Int, onClick: () -> Unit): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(str)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // A colour of 0 keeps the paint colour set by super.updateDrawState instead of
                // overriding it.
                if (color != 0) {
                    ds.color = color
                }
                ds.isUnderlineText = true
            }
        }
        // The span covers the whole string. With INCLUSIVE_EXCLUSIVE, text inserted at the start
        // would join the link, but text appended at the end would not.
        ssb.setSpan(clickableSpan, 0, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return ssb
    }
}
