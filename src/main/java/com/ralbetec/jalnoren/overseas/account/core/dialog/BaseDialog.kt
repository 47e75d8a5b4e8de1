/*
 * Base dialog for the account screens: it centers the window, makes it cancelable, adds
 * FLAG_SECURE outside debug builds, and attaches a keyboard resize workaround to the decor view
 * while the dialog is attached. show is skipped when the context cannot be traced to a live
 * Activity.
 */
package com.ralbetec.jalnoren.overseas.account.core.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.overseas.account.core.R
import com.ralbetec.jalnoren.overseas.account.core.utils.AndroidBug5497Workaround

open class BaseDialog(context: Context) : com.ralbetec.jalnoren.baseservice.template.BaseDialog(context, R.style.AccountDialogStyle) {
    private var androidBug5497Workaround: AndroidBug5497Workaround? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created only in onCreate, so the null checks in the attach and detach hooks cover the
        // case where onCreate has not yet run.
        androidBug5497Workaround = AndroidBug5497Workaround()
        initSize()
    }

    private fun initSize() {
        val window = window
        window!!.setGravity(Gravity.CENTER)
        if (!BBHelper.isDebug()) {
            // FLAG_SECURE blocks screenshots and screen recording of the dialog in release builds.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (androidBug5497Workaround != null) {
            androidBug5497Workaround!!.assist(window!!.decorView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (androidBug5497Workaround != null) {
            androidBug5497Workaround!!.clear()
        }
    }

    override fun show() {
        // Showing a dialog over a finishing or destroyed Activity would fail, so show quietly
        // returns instead.
        if (isContextInvalid(context)) {
            return
        }
        super.show()
    }

    companion object {
        fun isContextInvalid(context: Context): Boolean {
            val activity = handleContext(context) ?: return true
            return activity.isFinishing || activity.isDestroyed
        }

        /**
         * Unwraps ContextWrapper layers one by one until an Activity is found; any other context
         * yields null, which isContextInvalid treats as invalid.
         */
        private fun handleContext(context: Context): Activity? {
            return if(context is Activity) {
                context
            } else if (context is ContextWrapper) {
                handleContext(context.baseContext)
            } else {
                null
            }
        }
    }
}
