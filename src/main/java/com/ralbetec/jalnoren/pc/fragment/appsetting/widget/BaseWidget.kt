/*
 * Base for settings card models: holds a lifecycle callback, a VIP-only flag and an in-group flag,
 * and turns string resource ids into text, with -1 meaning none.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

import com.ralbetec.jalnoren.base.BBHelper

/**
 * Description:基类
 */
abstract class BaseWidget {

    /**
     * 卡片生命周期回调
     */
    var lifeCallback: LifeCallback? = null

    /**
     * 只有VIP用户才可使用，默认false
     */
    var forVip = false

    /**
     * 是否加入组内，默认false
     */
    var isAddToGroup = false

    open fun enable(): Boolean {
        return true
    }

    /**
     * -1 gives an empty string instead of a resource lookup.
     */
    protected fun resolveString(stringResId: Int): String {
        if (stringResId == -1) {
            return ""
        }
        return BBHelper.getAppContext().getString(stringResId)
    }

    interface LifeCallback {
        /**
         * 进行了一次有效曝光
         */
        fun onExplore()
    }
}
