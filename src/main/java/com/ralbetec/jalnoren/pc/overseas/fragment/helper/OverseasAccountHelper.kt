/*
 * Masks the part of an email address before the "@" for display.
 */
package com.ralbetec.jalnoren.pc.overseas.fragment.helper

import android.text.TextUtils

object OverseasAccountHelper {

    /**
     * 把邮箱地址做脱敏处理, 只展示@前面部分的前两位、后两位及@后面部分, 中间用*号隐藏
     * @param email String
     * @return String
     */
    fun confuseMail(email: String): String {
        if (TextUtils.isEmpty(email)) {
            return email
        }
        val emailArr = email.split("@".toRegex()).toTypedArray()
        if (emailArr.size < 2) {
            return email
        }
        val emailPrevStr = emailArr[0]
        if (emailPrevStr.length <= 4) {
            return email
        }
        val head = emailPrevStr.substring(0, 2)
        val tail = emailPrevStr.substring(emailPrevStr.length - 2)
        val body = StringBuilder()
        for (i in 0 until emailPrevStr.length - 4) {
            body.append("*")
        }
        val result = StringBuilder(head + body + tail)
        // Any further pieces split on "@" are joined back unchanged after the first.
        for (i in 1 until emailArr.size) {
            result.append("@").append(emailArr[i])
        }
        return result.toString()
    }
}
