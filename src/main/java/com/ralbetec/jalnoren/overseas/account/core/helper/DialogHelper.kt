/*
 * Shows dialogs one at a time. show queues a dialog together with its dismiss listener. When no
 * live dialog is current, it polls the queue head, wraps its dismiss listener so that dismissal
 * calls showNext, and shows it. showNext clears the current slot and re-enters show. Dialogs are
 * held by weak references, so collected ones are skipped, and destroy drops all pending state.
 */
package com.ralbetec.jalnoren.overseas.account.core.helper

import android.app.Dialog
import android.content.DialogInterface

import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.WeakHashMap

object DialogHelper {

    private val mDialogQueue = LinkedList<WeakReference<Dialog?>?>()
    private var mCurDialog: WeakReference<Dialog?>? = null
    private val mDismissListeners = WeakHashMap<Dialog, DialogInterface.OnDismissListener?>()

    fun show(
        dialog: Dialog?,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ) {
        if (dialog != null) {
            mDismissListeners[dialog] = onDismissListener
            val lastDialogReference = if (mDialogQueue.isNotEmpty()) {
                mDialogQueue.getFirst()
            } else {
                null
            }
            // Only the queue head is compared, so a dialog equal to the head is not queued twice.
            if (lastDialogReference?.get() != dialog) {
                mDialogQueue.offer(WeakReference(dialog))
            }
        }
        // While a live dialog is current, a newly shown one just waits in the queue.
        if (mCurDialog?.get() == null) {
            if (mDialogQueue.isNotEmpty()) {
                mCurDialog = mDialogQueue.poll()
                val poll = mCurDialog?.get()
                if (poll == null) {
                    showNext()
                    return
                }
                // This replaces any dismiss listener already set on the dialog, and a queued
                // dialog gets the listener it was queued with.
                val listener = mDismissListeners.remove(poll)
                poll.setOnDismissListener { dismissedDialog ->
                    listener?.onDismiss(dismissedDialog)
                    showNext()
                }
                if (!poll.isShowing) {
                    poll.show()
                }
            }
        }
    }

    fun dismissCurrentDialog() {
        mCurDialog?.get()?.dismiss()
    }

    fun destroy() {
        mCurDialog = null
        mDialogQueue.clear()
        mDismissListeners.clear()
    }

    private fun showNext() {
        mCurDialog = null
        show(null)
    }

}
