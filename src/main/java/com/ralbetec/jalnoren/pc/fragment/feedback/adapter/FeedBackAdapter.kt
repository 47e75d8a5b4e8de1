package com.ralbetec.jalnoren.pc.fragment.feedback.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.pc.fragment.feedback.databinding.ItemRadiobuttonBinding

/**
 * The feedback form's issue choices: one radio button per title, one checked at a time.
 */
class FeedBackAdapter(private val context: Context, private val titles: ArrayList<String>) :
    RecyclerView.Adapter<FeedBackAdapter.Holder>() {

    interface OnItemOnClick {
        fun item(position: Int)
    }

    private var itemOnClick: OnItemOnClick? = null
    private var checkedPosition = -1

    fun setItemOnClick(onClick: OnItemOnClick) {
        itemOnClick = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemRadiobuttonBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.rbType.text = titles[position]
        holder.binding.rbType.isChecked = position == checkedPosition
        holder.binding.rbType.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            checkedPosition = pos
            notifyDataSetChanged()
            itemOnClick?.item(pos)
        }
    }

    override fun getItemCount(): Int = titles.size

    class Holder(val binding: ItemRadiobuttonBinding) : RecyclerView.ViewHolder(binding.root)
}
