/*
 * Shows a single-choice list inside a group-style card: refreshItems asks the widget's callback
 * for the option labels and the selected index, then adds one row per label with a divider between
 * rows. Each row's view carries its ItemViewHolder as its tag, which is how a click finds every
 * row again to move the check mark. A click asks callback.onStartTracking first and only then
 * reports the new index through onValueChange.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomChoiceBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomGroupBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.ChoiceLayoutWidget
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.util.LayoutUtil

class ChoiceLayout(context: Context, val widget: ChoiceLayoutWidget) :
    BaseCustomLayout(context, widget) {

    /**
     * Reuses the group layout; layoutContent holds the option rows and the dividers.
     */
    private val binding = PcSettingLayoutCustomGroupBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.ivIcon.setBackgroundResource(widget.iconResId)
        binding.tvTitle.setText(widget.titleResId)
        applyItemBackground(binding.layoutRoot)
        refreshItems()
    }

    /**
     * A 1-unit-high line, full width, indented 60 units from the start.
     */
    private fun addDivider() {
        val divider = View(context)
        divider.setBackgroundResource(R.color.pc_common_border_stroke_color)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            LayoutUtil.unit2Px(1f)
        )
        layoutParams.setMargins(LayoutUtil.unit2Px(60f), 0, 0, 0)
        binding.layoutContent.addView(divider, layoutParams)
    }

    private fun addItemView(value: String, index: Int, isSelect: Boolean) {
        // A veto from onStartTracking leaves both the value and the check marks unchanged.
        // Dividers have no tag and are skipped, so only option rows are updated; for example,
        // clicking index 2 checks row 2 and unchecks all the others.
        val onClick: (Int) -> Unit = onClick@{
            if (!widget.callback.onStartTracking(it)) {
                return@onClick
            }
            widget.callback.onValueChange(it)
            for (i in 0 until binding.layoutContent.childCount) {
                val view = binding.layoutContent.getChildAt(i)
                val holder = view.tag
                if (holder == null || holder !is ItemViewHolder) {
                    continue
                }
                holder.setSelectState(it == holder.index)
            }
        }
        val holder = ItemViewHolder(context, value, index, onClick)
        holder.setSelectState(isSelect)
        binding.layoutContent.addView(holder.root)
    }

    private fun refreshItems() {
        binding.layoutContent.removeAllViews()
        val titles = widget.callback.getValueStrings()
        // With no options the whole row is hidden.
        if (titles.isEmpty()) {
            visibility = View.GONE
            return
        }
        val selectIndex = widget.callback.getSelectIndex()
        val length = titles.size
        // A divider goes before every row except the first, so 3 labels give row, divider, row,
        // divider, row: 5 children. A selectIndex outside 0..2 leaves every row unchecked.
        for (index in 0 until length) {
            if (binding.layoutContent.childCount != 0) {
                addDivider()
            }
            addItemView(titles[index], index, index == selectIndex)
        }
    }

    /**
     * Inflates one option row without a parent and stores itself in the root view's tag so
     * ChoiceLayout can find it again.
     */
    private class ItemViewHolder(
        context: Context,
        value: String,
        val index: Int,
        onClick: (Int) -> Unit
    ) {

        private val binding =
            PcSettingLayoutCustomChoiceBinding.inflate(LayoutInflater.from(context))

        val root: View
            get() {
                return binding.root
            }

        init {
            binding.tvChoiceTitle.text = value
            binding.root.setOnClickListener {
                BBSoundUtil.get().playClickSound()
                onClick.invoke(index)
            }
            binding.root.tag = this
        }


        fun setSelectState(isSelect: Boolean) {
            binding.ivChoice.setBackgroundResource(
                if (isSelect)
                    R.drawable.pc_ic_radio_check
                else
                    R.drawable.pc_ic_radio_uncheck
            )
        }
    }
}
