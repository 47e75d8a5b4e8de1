/*
 * Lists purchased in-app items in a RecyclerView, one row per InAppOrderBean showing its name on a
 * drawable built from the shared fill and stroke colors. setData replaces the whole list and
 * redraws it; until setData is called the list is null and the adapter reports zero rows.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.overseas.account.babybusui.databinding.AccountOverseasLayoutPurchasedItemBinding
import com.ralbetec.jalnoren.overseas.account.base.bean.InAppOrderBean
import com.ralbetec.jalnoren.overseas.account.core.utils.DrawableUtil

class PurchasedItemDialogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inAppOrderBeanList: List<InAppOrderBean>? = null

    /**
     * Keeps the given list itself and refreshes every row at once, so no per-item change animation
     * runs.
     */
    fun setData(data: List<InAppOrderBean>) {
        inAppOrderBeanList = data
        notifyDataSetChanged()
    }

    private class PurchaseItemHolder(private val binding: AccountOverseasLayoutPurchasedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(bean: InAppOrderBean) {
            binding.apply {
                this.layoutRoot.background =
                    DrawableUtil.createDrawable(COLOR_BG, 24f, 1f, COLOR_STROKE)
                this.tvName.text = bean.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without the parent, so the row root is not attached here; RecyclerView adds it
        // when it uses the holder.
        val binding = AccountOverseasLayoutPurchasedItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            )
        )
        return PurchaseItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PurchaseItemHolder) {
            // getItemCount is derived from this same list, so the position stays within its
            // bounds.
            inAppOrderBeanList?.get(position)?.let {
                holder.setData(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return inAppOrderBeanList?.size ?: 0
    }

    companion object {
        private val COLOR_BG = Color.parseColor("#FFFFFBEF")
        private val COLOR_STROKE = Color.parseColor("#FFFDDFB8")
    }
}
