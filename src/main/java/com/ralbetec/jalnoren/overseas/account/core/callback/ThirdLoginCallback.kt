/*
 * Third-party login callback: it stores the returned user before running the shared login success
 * flow, and routes errors either to the account-deletion path or to the generic failure path.
 */
package com.ralbetec.jalnoren.overseas.account.core.callback

import android.text.TextUtils
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.jalnoren.network.bean.ErrorEntity

open class ThirdLoginCallback : LoginCallback() {

    override fun loginSuccess(userBean: UserBean) {
        //这一步用来先将第三方登录的返回信息存储下来
        BBAccountCenter.getDefault().updateUserInfo(userBean)
        // 这一步再去执行父类的方法，里面包括各业务线需要做的业务
        super.loginSuccess(userBean)
    }

    open fun cancel() {

    }

    fun handleError(error: ErrorEntity) {
        handleError(null, error)
    }

    /**
     * Only ApplyDelete, AccountDeleted and Email_Exists errors with a non-empty email go to
     * accountApplyDelete; a null email, as from the one-argument overload, falls back to fail.
     * errMsg falls back to message when it is empty, and fullErrorInfo runs last in every case.
     */
    fun handleError(email: String?, error: ErrorEntity) {
        val errType = error.errType
        val errMsg = if (TextUtils.isEmpty(error.errMsg)) error.message else error.errMsg
        if (errType == "ApplyDelete" || errType == "AccountDeleted" || errType == "Email_Exists") {
            if(email.isNullOrEmpty()) {
                fail(error)
            } else{
                accountApplyDelete(email,errMsg)
            }
        } else {
            fail(error)
        }
        fullErrorInfo(error);
    }

    open fun accountApplyDelete(email: String,errMsg:String?){
        //如果此时email为空，则不会走到这个方法的
    }

}
