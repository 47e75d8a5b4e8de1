package com.jalnoren.utils

import android.app.Activity
import com.jalnoren.plugins.pao.VerifyPao
import com.ralbetec.jalnoren.verify.base.IVerifyForm

/** Common app actions. */
object BBCommonHelp {

    /**
     * Opens the parental verify gate over activity: config fills the request, onPass runs when
     * the gate is passed (or skipped), onFail when it fails, is closed or cannot open.
     */
    fun showVerify(
        activity: Activity?,
        onPass: ((IVerifyForm.Builder) -> Unit)?,
        onFail: ((IVerifyForm.Builder) -> Unit)?,
        config: (IVerifyForm.Builder) -> Unit
    ): Boolean {
        val builder = IVerifyForm.Builder()
        config(builder)
        builder.setCallback(object : IVerifyForm.Callback {
            override fun onSuccess() {
                onPass?.invoke(builder)
            }

            override fun onFail() {
                onFail?.invoke(builder)
            }
        })
        return VerifyPao.showVerify(activity, builder)
    }
}
