package com.ralbetec.jalnoren.subscribe.ui.activity

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.subscribe.bean.SubscribePayBean

/** The rows of the subscribe page, one subscription each; a tap hands it to onPick. */
class SubscribeProductAdapter(private val onPick: (SubscribePayBean) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data: List<SubscribePayBean> = emptyList()
        private set

    fun setNewData(list: List<SubscribePayBean>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { textSize = 20f; setPadding(24, 24, 24, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = data[position]
        (holder.itemView as TextView).text = "${product.sku}  ${product.price}"
        holder.itemView.setOnClickListener { onPick(product) }
    }

    override fun getItemCount(): Int = data.size
}
