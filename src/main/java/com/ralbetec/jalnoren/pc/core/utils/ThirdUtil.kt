package com.ralbetec.jalnoren.pc.core.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hand-offs to the WeChat and QQ apps.
 */
object ThirdUtil {
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    @JvmStatic
    fun isWechatInstalled(context: Context): Boolean {
        return context.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE) != null
    }

    /** Puts [text] on the clipboard. */
    @JvmStatic
    fun copyManager(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    @JvmStatic
    fun turnWechat(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens QQ's join-group page for the group [key]; false when QQ is not installed. */
    @JvmStatic
    fun joinQQGroup(activity: Activity, key: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
            "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key"))
        return try {
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
