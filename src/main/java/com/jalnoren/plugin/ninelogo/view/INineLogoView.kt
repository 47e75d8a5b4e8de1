package com.jalnoren.plugin.ninelogo.view

import com.jalnoren.plugin.ninelogo.model.NineLogoBean

/** The nine-logo wall as the presenter sees it. */
interface INineLogoView {
    fun showData(list: List<NineLogoBean>)
}
