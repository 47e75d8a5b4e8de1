/*
 * Gives a view a rounded, bordered background chosen from three styles: dark, light or VIP. The
 * constructors read the optional border_style XML attribute through initAttrs, and setStyle can
 * switch the style later. Both static helpers take any View, so other view classes can reuse the
 * same background without extending this layout.
 */
package com.ralbetec.jalnoren.pc.core.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ralbetec.jalnoren.pc.core.R
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

class BorderRelativeLayout : AutoRelativeLayout {


    constructor(context: Context) : super(context) {
        initAttrs(this, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(this, attrs)
    }


    /**
     * Each call replaces the background with a newly built drawable.
     */
    fun setStyle(style: Int) {
        setStyle(this, style)
    }

    companion object {

        /**
         * 深色
         */
        const val STYLE_DARK = 0

        /**
         * 浅色
         */
        const val STYLE_LIGHT = 1

        /**
         * VIP
         */
        const val STYLE_VIP = 2

        /**
         * Without attrs, or when border_style is absent, the dark style is used; the typed array
         * is recycled once the value has been read.
         */
        fun initAttrs(v: View, attrs: AttributeSet?) {

            val context = v.context
            var style = STYLE_DARK
            if (null != attrs) {
                val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderRelativeLayout)
                style = typedArray.getInt(R.styleable.BorderRelativeLayout_border_style, STYLE_DARK)
                typedArray.recycle()
            }
            setStyle(v, style)
        }

        /**
         * Any value other than STYLE_LIGHT or STYLE_VIP takes the dark branch; for example, 7
         * gives the dark fill. Light and dark share the stroke color and the 2-unit stroke, while
         * VIP uses fixed colors and a 5-unit stroke. The stroke width and the 32-unit corner
         * radius go through LayoutUtil, so they scale with the layout units.
         */
        fun setStyle(v: View, style: Int) {
            val drawable = GradientDrawable()
            val color: Int
            val stokeColor: Int
            var strokeWidth = 2f
            when (style) {
                STYLE_LIGHT -> {
                    color = ContextCompat.getColor(v.context, R.color.pc_common_border_light_color)
                    stokeColor = ContextCompat.getColor(v.context, R.color.pc_common_border_stroke_color)
                }
                STYLE_VIP -> {
                    color = Color.parseColor("#FFFCDDB0")
                    stokeColor = Color.parseColor("#FFF0C36C")
                    strokeWidth = 5f
                }
                // 默认深色
                else -> {
                    color = ContextCompat.getColor(v.context, R.color.pc_common_border_dark_color)
                    stokeColor = ContextCompat.getColor(v.context, R.color.pc_common_border_stroke_color)
                }
            }
            drawable.setColor(color)
            drawable.setStroke(LayoutUtil.unit2Px(strokeWidth), stokeColor)
            drawable.cornerRadius = LayoutUtil.getUnitSize(32).toFloat()
            v.background = drawable
        }
    }
}
