/*
 * Code-check callback that logs passed checks and successful sends, and counts each successful
 * send under mailType through SendCodeHelper.
 */
package com.ralbetec.jalnoren.overseas.account.core.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ISmsCodeCallBack
import com.ralbetec.jalnoren.overseas.account.core.helper.SendCodeHelper
import com.ralbetec.jalnoren.overseas.account.core.manager.LogManager

open class SmsCodeCallback : CommonCallback(), ISmsCodeCallBack {

    /**
     * Defaults to 0; set it before a send so the count goes to the intended mail type.
     */
    var mailType:Int = 0

    override fun smsCheckPass() {
        LogManager.log("smsCheckPass")
    }

    override fun sendSmsCodeSuccess(info: String?) {
        LogManager.log("sendSmsCodeSuccess info:"+info)
        SendCodeHelper.addCodeCount(mailType)
    }

}
