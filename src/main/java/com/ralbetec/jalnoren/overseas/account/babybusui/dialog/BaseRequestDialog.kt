/*
 * Base for dialogs that issue requests, owning one LoadingDialog that is created lazily and then
 * reused. Every operation is posted through HandlerUtil, so it runs after the caller returns and
 * in posting order. hideLoading dismisses silently, while cancelLoading goes through cancel, which
 * fires any OnCancelListener set by showLoading.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.dialog

import android.content.Context
import android.content.DialogInterface
import com.ralbetec.jalnoren.overseas.account.core.dialog.BaseDialog
import com.ralbetec.jalnoren.overseas.account.core.dialog.LoadingDialog
import com.ralbetec.jalnoren.utils.HandlerUtil

open class BaseRequestDialog(context: Context) : BaseDialog(context) {
    private var loadingDialog: LoadingDialog? = null

    protected fun showLoading() {
        HandlerUtil.post {
            // Clearing the listener first means a dialog already on screen loses any listener set
            // earlier; a new dialog is cached only once it is shown.
            val dialog = loadingDialog ?: LoadingDialog(context)
            dialog.setOnCancelListener(null)
            if (dialog.isShowing) {
                return@post
            }
            dialog.show()
            loadingDialog = dialog
        }
    }

    protected fun showLoading(onCancelListener: DialogInterface.OnCancelListener) {
        HandlerUtil.post {
            val dialog = loadingDialog ?: LoadingDialog(context)
            // Set before the isShowing check, so a dialog that is already shown still takes this
            // listener.
            dialog.setOnCancelListener(onCancelListener)
            if (dialog.isShowing) {
                return@post
            }
            dialog.show()
            loadingDialog = dialog
        }
    }

    protected fun hideLoading() {
        HandlerUtil.post {
            val dialog = loadingDialog ?: return@post
            if (dialog.isShowing) {
                dialog.setOnCancelListener(null)
                dialog.dismiss()
            }
        }
    }
    protected fun cancelLoading() {
        HandlerUtil.post {
            val dialog = loadingDialog ?: return@post
            if (dialog.isShowing) {
                dialog.cancel()
            }
        }
    }
}
