/*
 * Builds filled GradientDrawable backgrounds with rounded corners and an optional stroke.
 */
package com.ralbetec.jalnoren.pc.core.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * @desc drawable生成工具类
 */
object DrawableUtil {
    fun createDrawable(color: Int, radius: Float): Drawable {
        // A stroke width of 0 means no stroke is set.
        return createDrawable(color, radius, 0f, 0)
    }

    fun createDrawable(color: Int, tl: Float, tr: Float, br: Float, bl: Float): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        // Each corner needs an x and a y radius, in the order top-left, top-right, bottom-right,
        // bottom-left. These values are used raw, unlike the radius scaled by LayoutUtil below.
        drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        return drawable
    }

    fun createDrawable(color: Int, radius: Float, strokeWidth: Float, strokeColor: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = LayoutUtil.getUnitSize(radius).toFloat()
        if (strokeWidth > 0)
            // The stroke width is converted with LayoutUtil.unit2Px, matching the scaled corner
            // radius.
            drawable.setStroke(LayoutUtil.unit2Px(strokeWidth), strokeColor)
        return drawable
    }
}
