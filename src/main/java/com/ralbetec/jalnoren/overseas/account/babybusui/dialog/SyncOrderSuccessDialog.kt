/*
 * Lists the synced in-app orders in a vertical RecyclerView and closes when the user confirms.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbetec.jalnoren.overseas.account.babybusui.adapter.PurchasedItemDialogAdapter
import com.ralbetec.jalnoren.overseas.account.babybusui.databinding.AccountOverseasDialogSyncOrderSuccessBinding
import com.ralbetec.jalnoren.overseas.account.base.bean.InAppOrderBean
import com.ralbetec.jalnoren.overseas.account.core.dialog.BaseDialog
import com.ralbetec.jalnoren.overseas.account.core.utils.DrawableUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * Description：同步订单成功dialog
 */
class SyncOrderSuccessDialog(
    context: Context,
    private val inAppOrderList: List<InAppOrderBean>
) : BaseDialog(context) {
    private val binding = AccountOverseasDialogSyncOrderSuccessBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvConfirm.background = DrawableUtil.createConformDrawable()
        // Confirm only plays the click sound and dismisses; nothing is reported back to the
        // caller.
        binding.tvConfirm.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            dismiss()
        }

        // The layout manager is set before the adapter is attached.
        binding.rvPurchased.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = PurchasedItemDialogAdapter()
        binding.rvPurchased.adapter = adapter
        // Data reaches the adapter only here, during onCreate. The list given to the constructor
        // is its only source.
        adapter.setData(inAppOrderList)
    }
}
