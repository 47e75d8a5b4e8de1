/*
 * Builds rounded GradientDrawable button backgrounds for dialogs, with sizes converted through
 * LayoutUtil units. The two-argument createDrawable passes a zero stroke width, so it draws no
 * border. The cancel and confirm helpers both use a 52-unit radius.
 */
package com.ralbetec.jalnoren.overseas.account.core.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

import com.superdo.magina.autolayout.util.LayoutUtil

internal object DrawableUtil {

    //椭圆按钮背景边框颜色
    private val COLOR_BTN_CANCEL_BG_STROKE = Color.parseColor("#FFDCDCDC")

    //确定按钮背景
    private val COLOR_BTN_CONFORM_BG = Color.parseColor("#FF0EAFFB")
    private val COLOR_BTN_CONFORM_BG_PRESS = Color.parseColor("#FF01A0EB")
    private val COLOR_BTN_CONFORM_BG_DIS = Color.parseColor("#FFE0E0E0")

    private val COLOR_BTN_CONFORM_DISABLE_BG = Color.parseColor("#FFE0E0E0")

    fun createDrawable(
        color: Int,
        radius: Float,
        strokeWidth: Float,
        strokeColor: Int
    ): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        // The radius goes through getUnitSize, but the stroke width goes through unit2Px, because
        // setStroke takes an int pixel width.
        drawable.cornerRadius = LayoutUtil.getUnitSize(radius)
        // A stroke is set only for a positive width, so 0 or a negative width means no border.
        if (strokeWidth > 0) {
            drawable.setStroke(LayoutUtil.unit2Px(strokeWidth), strokeColor)
        }
        return drawable
    }

    /** 无边线的 Drawable */
    fun createDrawable(
        color: Int,
        radius: Float,
    ): Drawable {
        return createDrawable(color, radius, 0f, 0)
    }

    /** 弹框 - 取消按钮背景 */
    fun createCancelDrawable(): Drawable {
        return createDrawable(Color.WHITE, 52f, 2f, COLOR_BTN_CANCEL_BG_STROKE)
    }

    /** 弹框 - 确定按钮背景 */
    fun createConformDrawable(): Drawable {
        // StateListDrawable uses the first entry whose states match. The order is therefore
        // enabled-and-not-pressed first, then pressed, then disabled.
        val drawable = StateListDrawable()
        var sg =
            createDrawable(COLOR_BTN_CONFORM_BG, 52f)
        drawable.addState(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed), sg)
        sg = createDrawable(COLOR_BTN_CONFORM_BG_PRESS, 52f)
        drawable.addState(intArrayOf(android.R.attr.state_pressed), sg)
        sg = createDrawable(COLOR_BTN_CONFORM_BG_DIS, 52f)
        drawable.addState(intArrayOf(-android.R.attr.state_enabled), sg)
        return drawable
    }

    /**
     * This is a single fixed-colour background with no pressed or disabled variants.
     */
    fun createConformDisableDrawable(): Drawable {
        return createDrawable(COLOR_BTN_CONFORM_DISABLE_BG, 52f)
    }
}
