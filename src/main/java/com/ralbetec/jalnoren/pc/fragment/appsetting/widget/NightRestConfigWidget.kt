/*
 * Model for night rest settings; its callback hears when the rest switch changes.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

/**
 * Description:夜间禁玩配置
 */
class NightRestConfigWidget(val callback: NightRestCallback) : BaseWidget() {

    interface NightRestCallback {
        fun onRestSwitchChange(isOpen: Boolean)
    }
}
