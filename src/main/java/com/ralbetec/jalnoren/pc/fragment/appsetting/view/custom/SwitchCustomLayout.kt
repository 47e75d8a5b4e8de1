/*
 * Builds a settings row from a SwitchWidget, showing its icon, title and optional description and
 * keeping the switch view's selected state in step with the widget's callback.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomSwitchBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.SwitchWidget
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * Description:开关布局
 */
@SuppressLint("ViewConstructor")
internal class SwitchCustomLayout(context: Context, val widget: SwitchWidget) :
    BaseCustomLayout(context, widget) {

    private val binding: PcSettingLayoutCustomSwitchBinding =
        PcSettingLayoutCustomSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivIcon.setBackgroundResource(widget.iconResId)
        binding.tvTitle.setText(widget.titleResId)
        // -1 means no description, so the description view is only made visible when one is set.
        if (widget.desResId != -1) {
            binding.tvDes.visibility = VISIBLE
            binding.tvDes.setText(widget.desResId)
        }
        widget.callback?.let { callback ->
            isSelected = callback.isSelected()
            binding.vSwitch.setOnClickListener {
                BBSoundUtil.get().playClickSound()
                // The new state comes from the callback, not the view: if the callback reports
                // true, false is requested, and the switch only shows false when onSelectedChange
                // returns true.
                val newState = !callback.isSelected()
                if (callback.onSelectedChange(newState)) {
                    isSelected = newState
                }
            }
        }
        applyItemBackground(binding.layoutRoot)
        bindVipLayout(binding.layoutVip)
    }

    /**
     * Selected state lives on the switch view.
     */
    override fun isSelected(): Boolean {
        return binding.vSwitch.isSelected
    }

    override fun setSelected(selected: Boolean) {
        binding.vSwitch.isSelected = selected
    }

    override fun refreshData() {
        super.refreshData()
        widget.callback?.let {
            isSelected = it.isSelected()
        }
    }
}
