/*
 * Shows an error dialog with an icon, a title and an optional description; subclasses reuse it
 * through the protected binding. The setters only record values and return this for chaining.
 * show() copies them onto the views after super.show(), which creates the content on the first
 * show, so changes take effect on the next show. A non-empty title string takes precedence over
 * the title resource, and a null or empty description hides its view.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.overseas.account.babybusui.R
import com.ralbetec.jalnoren.overseas.account.babybusui.databinding.AccountOverseasDialogSyncOrderErrorBinding
import com.ralbetec.jalnoren.overseas.account.core.dialog.BaseDialog
import com.ralbetec.jalnoren.overseas.account.core.utils.DrawableUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

open class CommonErrorDialog(context: Context) : BaseDialog(context) {
    /**
     * Inflated at construction, so the views exist before onCreate sets them as the content.
     */
    protected var binding: AccountOverseasDialogSyncOrderErrorBinding =
        AccountOverseasDialogSyncOrderErrorBinding.inflate(layoutInflater)

    private var mIconResId = R.drawable.account_overseas_common_subscribe_error
    private var mTitleResId = R.string.account_overseas_error_no_net

    private var mTitleStr: String? = null
    private var mDesStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvConfirm.background = DrawableUtil.createConformDrawable()
        binding.tvConfirm.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            dismiss()
        }
    }

    override fun show() {
        super.show()
        val titleStr = mTitleStr
        // Example: setTitleStr("X") followed by setNetError() still shows X, because the resource
        // from setNetError is used only while the string is null or empty.
        if (titleStr.isNullOrEmpty()) {
            binding.tvTitle.setText(mTitleResId)
        } else {
            binding.tvTitle.text = titleStr
        }

        val desStr = mDesStr
        if (desStr.isNullOrEmpty()) {
            binding.tvDes.visibility = View.GONE
        } else {
            binding.tvDes.visibility = View.VISIBLE
            binding.tvDes.text = desStr
        }

        binding.vTip.setImageResource(mIconResId)
    }

    fun setNoItem(): CommonErrorDialog {
        setIcon(R.drawable.account_overseas_sync_error_item_not_found)
        setTitleStr(R.string.account_overseas_sync_error_item_not_found)
        return this
    }

    fun setNetError(): CommonErrorDialog {
        setIcon(R.drawable.account_overseas_sync_error_not_net)
        setTitleStr(R.string.account_overseas_error_no_net)
        return this
    }

    /**
     * Changes only the icon; the title stays the resource set last, which by default is the
     * no-network one.
     */
    fun setAccountError(): CommonErrorDialog {
        setIcon(R.drawable.account_overseas_sync_error_account)
        return this
    }

    fun setIcon(iconResId: Int): CommonErrorDialog {
        this.mIconResId = iconResId
        return this
    }

    fun setTitleStr(titleResId: Int): CommonErrorDialog {
        this.mTitleResId = titleResId
        return this
    }

    fun setTitleStr(titleStr: String?): CommonErrorDialog {
        this.mTitleStr = titleStr
        return this
    }

    fun setDesStr(desResId: Int): CommonErrorDialog {
        // Resolved now with the dialog's context, not at show time.
        this.mDesStr = context.getString(desResId)
        return this
    }

    fun setDesStr(desStr: String?): CommonErrorDialog {
        this.mDesStr = desStr
        return this
    }
}
