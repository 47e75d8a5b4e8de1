/*
 * Makes two views the same width by setting both layout widths to the larger measured width. When
 * both are TextViews they are measured at once from their text and padding. In every other case
 * the work is deferred through HandlerUtil.post, because a non-text view's width comes from its
 * current width.
 */
package com.ralbetec.jalnoren.overseas.account.core.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralbetec.jalnoren.utils.HandlerUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import kotlin.math.max

internal object ViewUtil {
    /** 2个View变一样长，取其中长的那个 */
    fun adapterViewWidthBoth(v1: View, v2: View) {
        if (v1 is TextView && v2 is TextView) {
            doAdapterViewWidthBoth(v1, v2)
        } else {
            HandlerUtil.post() {
                doAdapterViewWidthBoth(v1, v2)
            }
        }
    }

    private fun doAdapterViewWidthBoth(v1: View, v2: View) {
        // Measured text width plus start and end padding, never below minimumWidth. For example,
        // 100 px of text with 16 px padding on each side and a minimum of 120 gives 132.
        val w1 = if (v1 is TextView) {
            max(
                LayoutUtil.float2Int(v1.paint.measureText(v1.text.toString())) + v1.paddingStart + v1.paddingEnd,
                v1.minimumWidth
            )
        } else {
            max(v1.width, v1.minimumWidth)
        }
        val w2 = if (v2 is TextView) {
            max(
                LayoutUtil.float2Int(v2.paint.measureText(v2.text.toString())) + v2.paddingStart + v2.paddingEnd,
                v2.minimumWidth
            )
        } else {
            max(v2.width, v2.minimumWidth)
        }
        val w = max(w1, w2)

        // Assigning layoutParams back makes the view request a new layout with the changed width.
        val lp1: ViewGroup.LayoutParams = v1.layoutParams
        lp1.width = w
        v1.layoutParams = lp1

        val lp2: ViewGroup.LayoutParams = v2.layoutParams
        lp2.width = w
        v2.layoutParams = lp2
    }
}
