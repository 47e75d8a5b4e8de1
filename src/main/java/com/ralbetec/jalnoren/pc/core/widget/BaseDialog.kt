package com.ralbetec.jalnoren.pc.core.widget

import android.app.Dialog
import android.content.Context
import com.ralbetec.jalnoren.pc.core.R
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter

/**
 * Base of the parent center's dialogs: the shared dialog theme, and a presenter that is detached
 * when the dialog goes.
 */
open class BaseDialog<P : BasePresenter<*>>(context: Context) : Dialog(context, R.style.PcBaseDialog) {
    protected var presenter: P? = null

    override fun onDetachedFromWindow() {
        presenter?.detached()
        super.onDetachedFromWindow()
    }
}
