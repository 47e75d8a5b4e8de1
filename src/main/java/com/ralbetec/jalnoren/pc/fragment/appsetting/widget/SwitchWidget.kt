/*
 * Model of a switch row; the callback reports the current state and returns whether a requested
 * change is accepted.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

/**
 * Description:开关，可以与使用次级菜单
 */
open class SwitchWidget(
    val iconResId: Int,
    val titleResId: Int,
    val desResId: Int,
    val callback: SelectCallback?
) : BaseWidget() {

    interface SelectCallback {
        fun isSelected(): Boolean
        fun onSelectedChange(isSelected: Boolean): Boolean
    }
}
