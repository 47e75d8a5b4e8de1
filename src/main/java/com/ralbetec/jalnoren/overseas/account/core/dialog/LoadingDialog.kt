/*
 * Loading dialog that inflates its binding when it is built and sets it as the content in
 * onCreate, keeping the base dialog's window setup, secure flag and show guard.
 */
package com.ralbetec.jalnoren.overseas.account.core.dialog

import android.content.Context
import android.os.Bundle
import com.ralbetec.jalnoren.overseas.account.core.databinding.AccountDialogLoadingBinding

open class LoadingDialog(context: Context): BaseDialog(context) {

    private val binding: AccountDialogLoadingBinding = AccountDialogLoadingBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
