/*
 * A settings row with an icon, a title and an HTML description taken from XML attributes. Its
 * click listener and selected state are routed to the inner switch view. Every constructor calls
 * initView, which inflates the layout and assigns the lateinit binding.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutInfoSwitchButtonBinding
import com.superdo.magina.autolayout.widget.AutoFrameLayout

class InfoSwitchButton : AutoFrameLayout {

    private lateinit var binding: PcSettingLayoutInfoSwitchButtonBinding

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(ctx: Context, attrs: AttributeSet?) {
        binding = PcSettingLayoutInfoSwitchButtonBinding.inflate(LayoutInflater.from(ctx), this, true)

        // Without attributes the views keep whatever the layout defines. Below, each attribute is
        // applied only when it is present.
        if (attrs == null) return
        val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.InfoSwitchButton)
        val iconDrawable = typedArray.getDrawable(R.styleable.InfoSwitchButton_btn_icon)
        if (iconDrawable != null) {
            binding.vIcon.background = iconDrawable
        }
        val title = typedArray.getString(R.styleable.InfoSwitchButton_btn_title)
        if (title != null) {
            binding.tvTitle.text = title
        }
        val des = typedArray.getString(R.styleable.InfoSwitchButton_btn_des)
        if (des != null) {
            // The description text is parsed as HTML, so markup in the attribute is rendered as
            // styled text.
            binding.tvDes.text = Html.fromHtml(des)
        }
        typedArray.recycle()
    }

    /**
     * Only the switch receives clicks. Taps elsewhere on the row do not reach this listener.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.vSwitch.setOnClickListener(l)
    }

    /**
     * Overridden without calling super, so the row itself never becomes selected and only the
     * switch reflects the state.
     */
    override fun setSelected(selected: Boolean) {
        binding.vSwitch.isSelected = selected
    }

}
