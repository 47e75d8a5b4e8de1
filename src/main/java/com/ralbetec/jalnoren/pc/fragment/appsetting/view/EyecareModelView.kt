/*
 * Shows one eye-care mode option as a tile with a colour swatch, a name and a tip, plus a radio
 * indicator and a highlight background. Two flags control how it looks: isEyecareEnabled gates
 * every change, and modelSelected holds the chosen state. updateEnabled(false) clears the
 * selection and greys the text. updateEnabled(true) reapplies the stored selection through
 * updateSelected, which ignores calls while the tile is disabled.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.LayoutEyecareModelBinding

class EyecareModelView : LinearLayout {

    private lateinit var binding: LayoutEyecareModelBinding

    var isEyecareEnabled = false
    var modelSelected = false
    /**
     * This is the swatch used when the XML gives no em_color attribute or the view is created in
     * code.
     */
    var eyecareCololr = R.color.color_eyecare_model_recommended
    var ececareName: String? = ""
    var ececareTip: String? = ""

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }


    private fun initView(context: Context, attrs: AttributeSet?) {
        binding = LayoutEyecareModelBinding.inflate(LayoutInflater.from(context), this, true)
        // Without attrs, name and tip stay empty strings; with attrs, getString yields null for a
        // missing attribute, which leaves that text empty.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.EyecareModelView)
            eyecareCololr = ta.getResourceId(R.styleable.EyecareModelView_em_color, eyecareCololr)
            ececareName = ta.getString(R.styleable.EyecareModelView_em_name)
            ececareTip = ta.getString(R.styleable.EyecareModelView_em_tip)
        }
        binding.tvName.text = ececareName
        binding.tvTip.text = ececareTip
        binding.ivColor.setImageResource(eyecareCololr)
    }

    fun updateEnabled(isEyecareEnabled: Boolean) {
        this.isEyecareEnabled = isEyecareEnabled
        // Example: disable sets modelSelected to false, so a later updateEnabled(true) calls
        // updateSelected(false) and the tile shows unselected until a new selection is made.
        if (isEyecareEnabled) {
            updateSelected(modelSelected)
        } else {
            modelSelected = false
            binding.ivBg.setImageResource(android.R.color.transparent)
            binding.tvName.setTextColor(context.resources.getColor(R.color.color_eyecare_model_not_enabled))
            binding.tvTip.setTextColor(context.resources.getColor(R.color.color_eyecare_model_not_enabled))
            binding.radioEyecareModel.setBackgroundResource(R.drawable.pc_ic_radio_uncheck)
        }
    }

    fun updateSelected(isSelected: Boolean) {
        // A selection made while disabled is dropped, not stored, so it has no effect after the
        // tile is enabled later.
        if (!isEyecareEnabled) {
            return
        }
        modelSelected = isSelected
        if (isSelected) {
            binding.ivBg.setImageResource(R.color.color_eyecare_model_selected)
            binding.tvName.setTextColor(context.resources.getColor(R.color.pc_blue_color))
            binding.tvTip.setTextColor(context.resources.getColor(R.color.pc_blue_color))
            binding.radioEyecareModel.setBackgroundResource(R.drawable.pc_ic_radio_check)
        } else {
            binding.ivBg.setImageResource(android.R.color.transparent)
            binding.tvName.setTextColor(context.resources.getColor(R.color.pc_black_color))
            binding.tvTip.setTextColor(context.resources.getColor(R.color.pc_gray_color))
            binding.radioEyecareModel.setBackgroundResource(R.drawable.pc_ic_radio_uncheck)
        }
    }
}
