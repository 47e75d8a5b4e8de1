/*
 * Warns that the given email's account is pending deletion, reusing the CommonErrorDialog layout
 * with a close button added. Its confirm button passes the email to
 * JalnorenUIImpl.doDrawDeleteAccount before dismissing. Each show and each button tap is reported
 * to AnalysisHelper.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.overseas.account.babybusui.JalnorenUIImpl
import com.ralbetec.jalnoren.overseas.account.babybusui.R
import com.ralbetec.jalnoren.overseas.account.babybusui.helper.AnalysisHelper
import com.ralbetec.jalnoren.utils.BBSoundUtil

class AccountApplyDeleteDialog(context: Context, val email: String) :
    CommonErrorDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate but before CommonErrorDialog.show copies them onto the views,
        // so the icon and texts appear on the first show.
        setIcon(R.drawable.account_overseas_error_account_delete)
        setTitleStr(R.string.account_overseas_important_note)
        setDesStr(context.getString(R.string.account_overseas_important_note_des, email))
        binding.vClose.visibility = View.VISIBLE
        binding.vClose.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            AnalysisHelper.reportFrozenDialogExploreEvent("关闭")
            dismiss()
        }
        binding.tvConfirm.setText(R.string.account_overseas_important_note_confirm)
        // Replaces the plain dismiss listener set in super.onCreate, so this must stay after that
        // call.
        binding.tvConfirm.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            AnalysisHelper.reportFrozenDialogExploreEvent("撤回")
            JalnorenUIImpl.doDrawDeleteAccount(email)
            dismiss()
        }
    }

    override fun show() {
        super.show()
        AnalysisHelper.reportFrozenDialogExploreEvent()
    }
}
