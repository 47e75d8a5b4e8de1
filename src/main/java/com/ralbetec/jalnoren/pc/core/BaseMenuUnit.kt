/*
 * Abstract base for one menu entry: subclasses supply its id, title and icon, and may override the
 * checkable, enabled and message-icon defaults. The click, custom tab view, home-page and app
 * foreground/background hooks do nothing by default. Each unit keeps a list of tab fragment
 * descriptors, and each tab's key is derived from the menu id. parentCenterView is held only from
 * onMainCreate to onMainDestroy, and only when the context implements IParentCenterView.
 */
package com.ralbetec.jalnoren.pc.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.pc.core.interfaces.IMainLifecycle
import com.ralbetec.jalnoren.pc.core.interfaces.IParentCenterView
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment

abstract class BaseMenuUnit(tag: String) : IMainLifecycle {
    protected var parentCenterView: IParentCenterView? = null
    abstract fun getMenuID(): Int
    abstract fun getTitleResID(): Int
    abstract fun getIconResID(): Int
    open fun isCheckable(): Boolean{
        return true
    }

    open fun isEnable(): Boolean{
        return true
    }
    open fun getMessageResId(): Int {
        return R.drawable.pc_icon_message
    }

    var tag: String = tag
         set(value) {
             field = value
         }


    /**
     * Returns the backing list itself, so changes made by a caller also change this unit's tabs.
     */
    open fun getTabInfoList(): ArrayList<TabFragmentInfo<*>> {
        return mTabInfo

    }

    protected val mTabInfo: ArrayList<TabFragmentInfo<*>> = ArrayList<TabFragmentInfo<*>>()
    /**
     * The key is "<menuId>_<tag>": menu 2 with tag "wifi" gives "2_wifi". Tags are not checked, so
     * two tabs with the same tag get the same key.
     */
    fun addTabInfo(info: TabFragmentInfo<*>) : String {
        info.tabKey = getMenuID().toString() + "_" + info.tag
        mTabInfo.add(info)
        return info.tabKey
    }

    fun clearTabInfo(){
        mTabInfo.clear()
    }



    class TabFragmentInfo<T : BaseFragment<*>> {
        var tabName: String = ""
        var tag: String = ""
        /**
         * Assigned only by addTabInfo, so reading it on an info that was never added throws
         * UninitializedPropertyAccessException.
         */
        lateinit var tabKey: String
        var tabBundle: Bundle? = null
        val fragmentCls: Class<T>

        /**
         * A resource id of 0 means no name and gives an empty string without a lookup. Any other
         * id is resolved through the application context when the info is constructed.
         */
        constructor(tabNameResId: Int, tag: String, cls: Class<T>) : this(
            if (tabNameResId == 0) "" else BBHelper.getAppContext()
                .getString(tabNameResId),
            tag,
            cls
        )

        constructor(tabName: String, tag: String, cls: Class<T>) {
            this.tabName = tabName
            this.tag = tag
            fragmentCls = cls
        }

    }
    open fun onClick(activity: Activity){

    }


    open fun createMainTabCustomView(): View? {
        return null
    }



    open fun onHomePageCreate(activity: Activity?){

    }


     open fun onHomePageResume(activity: Activity?){

    }

    open fun onHomePagePause(activity: Activity?){

    }

    open fun onHomePageDestroy(activity: Activity?){

    }

    open fun onAppForeground(){

    }
    open fun onAppBackground(){

    }

    override fun onMainCreate(context: Context) {
        // If the context does not implement the interface, the field keeps its previous value.
        if (context is IParentCenterView) {
            parentCenterView = context
        }
    }

    override fun onMainResume(context: Context){

    }

    override fun onMainPause(context: Context){

    }

    override fun onMainFinish(context: Context){

    }

    override fun onMainDestroy(context: Context) {
        // Drops the reference so the unit no longer points at the destroyed context.
        parentCenterView = null
    }
}
