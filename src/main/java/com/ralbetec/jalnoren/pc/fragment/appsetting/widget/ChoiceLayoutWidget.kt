/*
 * Model of a scroll choice row; its callback supplies the value strings and selected index and
 * receives changes.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

/**
 * Description:滚动选择布局
 */
class ChoiceLayoutWidget(
    val iconResId: Int,
    val titleResId: Int,
    val callback: ValueCallback
) :
    BaseWidget() {

    interface ValueCallback {
        fun getSelectIndex(): Int
        fun getValueStrings(): Array<String>
        fun onValueChange(index: Int)

        fun onStartTracking(index: Int): Boolean = true
    }
}
