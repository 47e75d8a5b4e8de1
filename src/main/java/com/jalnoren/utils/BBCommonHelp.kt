package com.jalnoren.utils

import android.app.Activity
import com.jalnoren.plugins.interfaces.IVerify
import com.jalnoren.plugins.pao.BasePao

/**
 * Common app actions. showVerify: the parental verify of the "Verify" module before a grown-up
 * action; without that module the action is refused (onFail).
 */
object BBCommonHelp {

    /** What the verify shows: titleKind picks its title text. */
    class VerifyBuilder {
        var titleKind = 0
            private set

        fun setTitleKind(kind: Int): VerifyBuilder {
            titleKind = kind
            return this
        }
    }

    fun showVerify(activity: Activity?, onPass: ((Any?) -> Unit)?, onFail: ((Any?) -> Unit)?,
                   config: (VerifyBuilder) -> Unit) {
        val builder = VerifyBuilder()
        config(builder)
        val verify = BasePao.getPlugin<IVerify>("Verify")
        if (verify == null || activity == null) {
            onFail?.invoke(null)
            return
        }
        verify.showVerify(activity, builder.titleKind, Runnable { onPass?.invoke(null) }, Runnable { onFail?.invoke(null) })
    }
}
