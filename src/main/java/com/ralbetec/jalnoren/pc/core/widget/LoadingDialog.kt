/*
 * Shows a loading dialog that ignores touches outside it, with an optional message line.
 */
package com.ralbetec.jalnoren.pc.core.widget

import android.content.Context
import android.view.View
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.pc.core.R
import com.ralbetec.jalnoren.pc.core.databinding.PcDialogLoadingBinding

class LoadingDialog @JvmOverloads constructor(context: Context, msg: String? = null) :
    BaseDialog(context, R.style.PcBaseDialog) {
    /**
     * Inflated while the instance is built, before init runs, so init can set it as the content.
     */
    private val binding = PcDialogLoadingBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // 文本信息
        if (msg != null) {
            // With a null msg the text view keeps the visibility set in the layout.
            binding.tv.visibility = View.VISIBLE
            binding.tv.text = msg
        }
    }
}
