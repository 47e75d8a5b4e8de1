/*
 * A switch row that also holds child widgets; addWidget marks each child as in a group before
 * storing it.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

/**
 * Description:组
 */
class GroupWidget(
    iconResId: Int,
    titleResId: Int,
    desResId: Int,
    callback: SelectCallback?
) :
    SwitchWidget(iconResId, titleResId, desResId, callback) {

    val widgets = ArrayList<BaseWidget>()

    fun addWidget(widget: BaseWidget) {
        widget.isAddToGroup = true
        widgets.add(widget)
    }
}
