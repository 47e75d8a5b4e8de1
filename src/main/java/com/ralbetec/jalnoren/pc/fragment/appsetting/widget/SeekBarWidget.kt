/*
 * Model of a seek bar row whose callback supplies value strings and the selected index and
 * receives index changes.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

/**
 * Description:滚动选择布局
 */
class SeekBarWidget(
    val titleResId: Int,
    val callback: ValueCallback
) :
    BaseWidget() {

    interface ValueCallback {
        fun getSelectIndex(): Int
        fun getValueStrings(): Array<String>
        fun onValueChange(index: Int)

        fun onStartTracking(): Boolean = true
    }
}
