/*
 * Tells the user the password change succeeded. It reuses the sync-order error layout with its own
 * tip image and title, and calls EnterInfoBean.callSuccess once the dialog goes away.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.dialog

import android.content.Context
import android.os.Bundle
import com.ralbetec.jalnoren.overseas.account.babybusui.R
import com.ralbetec.jalnoren.overseas.account.babybusui.bean.EnterInfoBean
import com.ralbetec.jalnoren.overseas.account.babybusui.databinding.AccountOverseasDialogSyncOrderErrorBinding
import com.ralbetec.jalnoren.overseas.account.core.dialog.BaseDialog
import com.ralbetec.jalnoren.overseas.account.core.utils.DrawableUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * Description：修改密码成功dialog
 */
class ModifyPasswordSuccessDialog(context: Context, private val enterInfoBean: EnterInfoBean) :
    BaseDialog(context) {
    private val binding = AccountOverseasDialogSyncOrderErrorBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.vTip.setBackgroundResource(R.drawable.account_overseas_tip_modify_pwd_success)
        binding.tvTitle.setText(R.string.account_overseas_modify_password_success)
        binding.tvConfirm.background = DrawableUtil.createConformDrawable()
        // The button only plays the click sound and dismisses; the success callback is left to
        // dismiss().
        binding.tvConfirm.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            dismiss()
        }
    }

    /**
     * callSuccess runs on every path that dismisses the dialog. That covers the confirm button and
     * also back-press cancellation, since Dialog.cancel ends in dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        enterInfoBean.callSuccess()
    }
}
