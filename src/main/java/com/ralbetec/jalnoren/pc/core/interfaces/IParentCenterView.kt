package com.ralbetec.jalnoren.pc.core.interfaces

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralbetec.jalnoren.pc.base.EnterInfo
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment

/**
 * The parent-center host screen: it shows the menu units' tabs and the screens they open.
 */
interface IParentCenterView {
    fun removeFragment(fragment: Fragment)

    /** Opens a screen over the current tab's content. */
    fun addFragment(fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?)

    /** Opens a screen over the whole right panel (tab bar and content). */
    fun addMainFragment(fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?)

    /** Opens a screen over the whole host, menu included. */
    fun addFullFragment(fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?)

    /** Selects the menu and tab that the entry names. */
    fun loadMainFragment(enterInfo: EnterInfo)

    fun registerFoldChangeListener(listener: OnScreenFoldListener)

    fun unregisterFoldChangeListener(listener: OnScreenFoldListener)

    /** Shows or hides the red point of the tab whose key is [tag]. */
    fun setRedPointVisibility(tag: String, isShow: Boolean)

    /** Shows or hides the message mark of the menu [menuId]. */
    fun setHitMessageVisibility(menuId: Int, isShow: Boolean)
}
