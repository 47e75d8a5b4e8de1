/*
 * Shows a notice with a single confirm button that closes it. SyncOrderCheckDialog opens it for
 * members when nothing is left to sync.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.dialog

import android.content.Context
import android.os.Bundle
import com.ralbetec.jalnoren.overseas.account.babybusui.databinding.AccountOverseasDialogSyncOrderErrorVipBinding
import com.ralbetec.jalnoren.overseas.account.core.dialog.BaseDialog
import com.ralbetec.jalnoren.overseas.account.core.utils.DrawableUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

open class NoItemVipErrorDialog(context: Context) : BaseDialog(context) {
    /**
     * Protected and reassignable, letting subclasses reach the same inflated views that onCreate
     * attaches.
     */
    protected var binding = AccountOverseasDialogSyncOrderErrorVipBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvConfirm.background = DrawableUtil.createConformDrawable()
        binding.tvConfirm.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            dismiss()
        }
    }
}
