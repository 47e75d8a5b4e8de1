/*
 * Builds a styled text button from the btn_style and auto_text_size attributes, and sets its
 * background, text color, text size and centering in the constructor. The style picks a normal
 * drawable plus optional pressed and disabled drawables, which are combined into one
 * StateListDrawable. Where a style has no pressed or disabled drawable, the normal drawable fills
 * that state. The style is read only once, and no method changes it after construction.
 */
package com.ralbetec.jalnoren.pc.core.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.ralbetec.jalnoren.pc.core.R
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * 通用自定义Button
 */
class CommonButtonView : AutoTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Without attrs both values stay 0, so the button gets the STYLE_CONFIRM look and the
        // default text size.
        var style = 0
        var isAutoTextSize = 0
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonButtonView)
            style = ta.getInt(R.styleable.CommonButtonView_btn_style, STYLE_CONFIRM)
            isAutoTextSize = ta.getInt(R.styleable.CommonButtonView_auto_text_size, 0)
            ta.recycle()
        }
        // 正常状态
        val normalDrawable = createNormalDrawable(style)
        // Button的selector
        val bg = StateListDrawable()
        // StateListDrawable picks the first entry whose states all match, so the order matters. An
        // enabled, pressed button fails this entry and the disabled entry, then matches the
        // pressed one. A disabled button matches the disabled entry whether or not it is pressed.
        bg.addState(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed), normalDrawable)
        // 不可用状态
        val disableDrawable = createDisabledDrawable(style)
        if (disableDrawable != null) {
            // Only STYLE_CONFIRM has a disabled drawable; other styles keep their normal look when
            // disabled, through a disabled entry that reuses the normal drawable.
            bg.addState(intArrayOf(-android.R.attr.state_enabled), disableDrawable)
        } else {
            bg.addState(intArrayOf(-android.R.attr.state_enabled), normalDrawable)
        }
        // 点击状态
        val pressedDrawable = createPressedDrawable(style)
        if (pressedDrawable != null) {
            bg.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
        } else {
            bg.addState(intArrayOf(android.R.attr.state_pressed), normalDrawable)
        }
        background = bg

        // 设置文字颜色
        setTextColor(resolveTextColor(style))
        // A nonzero auto_text_size keeps the text size given by the attributes; 0 forces
        // DEFAULT_TEXT_SIZE in layout units.
        if (isAutoTextSize == 0) {
            setUnitTextSize(DEFAULT_TEXT_SIZE)
        }
        // 居中
        gravity = Gravity.CENTER
    }

    /**
     * CANCEL and TYPE_1 also get a 2-unit stroke, and unknown styles fall back to the confirm
     * fill. The corner radius is 52 layout units.
     */
    private fun createNormalDrawable(style: Int): GradientDrawable {
        val normalDrawable = GradientDrawable()
        val color = when (style) {
            STYLE_CONFIRM -> ContextCompat.getColor(context, R.color.pc_common_btn_conform_bg_normal)
            STYLE_CANCEL -> {
                normalDrawable.setStroke(LayoutUtil.unit2Px(2f), ContextCompat.getColor(context, R.color.pc_common_border_stroke_color))
                ContextCompat.getColor(context, R.color.pc_common_btn_cancel_bg_normal)
            }
            STYLE_TYPE_1 -> {
                normalDrawable.setStroke(LayoutUtil.unit2Px(2f), ContextCompat.getColor(context, R.color.pc_common_btn_type_1_bg_stroke))
                ContextCompat.getColor(context, R.color.pc_common_btn_type_1_bg_normal)
            }
            // 自定义背景色
            STYLE_SUCCESS -> Color.parseColor("#FF36D18E")
            else -> ContextCompat.getColor(context, R.color.pc_common_btn_conform_bg_normal)
        }
        normalDrawable.setColor(color)
        normalDrawable.cornerRadius = LayoutUtil.getUnitSize(52).toFloat()
        return normalDrawable
    }

    /**
     * STYLE_SUCCESS and unknown styles use the confirm text color; TYPE_1 reuses its stroke color
     * for the text.
     */
    private fun resolveTextColor(style: Int): Int {
        val colorResId = when (style) {
            STYLE_CONFIRM -> R.color.pc_common_btn_conform_text
            STYLE_CANCEL -> R.color.pc_common_btn_cancel_text
            STYLE_TYPE_1 -> R.color.pc_common_btn_type_1_bg_stroke
            else -> R.color.pc_common_btn_conform_text
        }
        return ContextCompat.getColor(context, colorResId)
    }

    /**
     * Only CONFIRM and TYPE_1 get a pressed drawable. TYPE_1's uses the same fill and stroke as
     * its normal state, so pressing changes only the corner radius, from 52 to 43 units.
     */
    private fun createPressedDrawable(style: Int): GradientDrawable? {
        val pressedDrawable: GradientDrawable
        val colorResId: Int
        when (style) {
            STYLE_CONFIRM -> {
                pressedDrawable = GradientDrawable()
                colorResId = R.color.pc_common_btn_conform_bg_pressed
            }
            STYLE_TYPE_1 -> {
                pressedDrawable = GradientDrawable()
                pressedDrawable.setStroke(LayoutUtil.unit2Px(2f), ContextCompat.getColor(context, R.color.pc_common_btn_type_1_bg_stroke))
                colorResId = R.color.pc_common_btn_type_1_bg_normal
            }
            else -> return null
        }
        pressedDrawable.setColor(ContextCompat.getColor(context, colorResId))
        pressedDrawable.cornerRadius = LayoutUtil.getUnitSize(43).toFloat()
        return pressedDrawable
    }

    /**
     * Returns null for every style except STYLE_CONFIRM.
     */
    private fun createDisabledDrawable(style: Int): GradientDrawable? {
        var bg: GradientDrawable? = null
        if (style == STYLE_CONFIRM) {
            bg = GradientDrawable()
            bg.setColor(ContextCompat.getColor(context, R.color.pc_common_btn_conform_bg_unable))
            bg.cornerRadius = LayoutUtil.getUnitSize(43).toFloat()
        }
        return bg
    }

    companion object {
        /**
         * 按钮样式: 二次确认
         */
        private const val STYLE_CONFIRM = 0
        /**
         * 按钮样式: 二次确认弱化
         */
        private const val STYLE_CANCEL = 1
        /**
         * 按钮样式: 类型1
         */
        private const val STYLE_TYPE_1 = 2

        /**
         * 按钮样式: 成功
         */
        private const val STYLE_SUCCESS = 3

        /**
         * 默认文字大小
         */
        private const val DEFAULT_TEXT_SIZE = 50f
    }
}
