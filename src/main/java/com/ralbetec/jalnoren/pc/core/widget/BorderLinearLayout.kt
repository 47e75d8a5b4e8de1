package com.ralbetec.jalnoren.pc.core.widget

import android.content.Context
import android.util.AttributeSet
import com.superdo.magina.autolayout.widget.AutoLinearLayout

/**
 * Linear panel with the same rounded border styles as BorderRelativeLayout.
 */
class BorderLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AutoLinearLayout(context, attrs) {
    init {
        BorderRelativeLayout.initAttrs(this, attrs)
    }
}
