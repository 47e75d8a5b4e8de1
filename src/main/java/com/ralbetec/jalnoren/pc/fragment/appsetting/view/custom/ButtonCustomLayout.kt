/*
 * Builds a tappable settings row from a ButtonWidget: init fills the inflated binding once, then
 * hands the row to the base class for its background and VIP badge.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomButtonBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.ButtonWidget
import com.ralbetec.jalnoren.utils.BBSoundUtil

class ButtonCustomLayout(ctx: Context, widget: ButtonWidget) :
    BaseCustomLayout(ctx, widget) {

    private val binding = PcSettingLayoutCustomButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // -1 means no icon, so the icon keeps the visibility set in the layout.
        if (widget.iconResId != -1) {
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIcon.setBackgroundResource(widget.iconResId)
        }
        binding.tvTitle.text = widget.title
        val desc = widget.des
        if (!desc.isNullOrEmpty()) {
            binding.tvDes.visibility = View.VISIBLE
            binding.tvDes.text = desc
        }
        val listener = widget.listener
        // Without a listener the row shows no arrow and clears any click handler; with one, each
        // tap plays the click sound before calling it.
        if (listener == null) {
            binding.vArrow.visibility = View.GONE
            setOnClickListener(null)
        } else {
            binding.vArrow.visibility = View.VISIBLE
            setOnClickListener {
                BBSoundUtil.get().playClickSound()
                listener.onClick(it)
            }
        }
        applyItemBackground(binding.layoutRoot)
        bindVipLayout(binding.layoutVip)
        // Rows inside a group get a 40-unit title.
        if (widget.isAddToGroup) {
            binding.tvTitle.setUnitTextSize(40f)
        }
    }

}
