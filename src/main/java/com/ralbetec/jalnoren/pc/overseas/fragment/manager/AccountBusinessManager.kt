/*
 * Adapts the overseas AccountManager to the IAccount interface and registers itself with
 * LoginManager when init is called. Login state, the user's email and the login screen all come
 * from the account module.
 */
package com.ralbetec.jalnoren.pc.overseas.fragment.manager

import android.app.Activity
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.pc.core.interfaces.IAccount
import com.ralbetec.jalnoren.pc.core.interfaces.PCLoginCallback
import com.ralbetec.jalnoren.pc.core.manager.LoginManager

internal object AccountBusinessManager : IAccount{

    override fun isLogin(): Boolean {
        return AccountManager.data.isLogin
    }

    override fun getUserContent(): String? {
        return AccountManager.data.email
    }

    /**
     * A failed login is passed on as onCancel, and on success the returned data is dropped. With
     * no listener, the login screen still opens.
     */
    override fun login(activity: Activity, from: Int, listener: PCLoginCallback?) {
        val builder = AccountManager.ui.login(activity)
        listener?.let {
            builder.setListener(object : RequestCallback<Any> {

                override fun onSuccess(data: Any) {
                    listener.onSuccess()
                }

                override fun onFail(msg: String?) {
                    listener.onCancel()
                }

                override fun onCancel() {
                    // Runs RequestCallback's default onCancel before notifying the listener.
                    super.onCancel()
                    listener.onCancel()
                }

            })
        }
        builder.show()
    }

    fun init(){
        LoginManager.init(this)
    }
}
