package com.ralbetec.jalnoren.pc.core

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalnoren.plugins.interfaces.IWeMediaCallback
import com.jalnoren.plugins.pao.ParentCenterInsertPao
import com.ralbetec.jalnoren.pc.base.EnterInfo
import com.ralbetec.jalnoren.pc.core.interfaces.IParentCenterView
import com.ralbetec.jalnoren.pc.core.interfaces.OnScreenFoldListener
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment

/**
 * The parent-center host: the registered menu units on the left, the selected unit's tabs and
 * tab screen on the right. It calls each unit's IMainLifecycle hooks.
 */
class ParentCenterActivity : FragmentActivity(), IParentCenterView {
    private val units = ParentCenterMgr.getMenuUnits()
    private val menuViews = HashMap<Int, View>()
    private val tabViews = HashMap<String, TextView>()
    private val foldListeners = ArrayList<OnScreenFoldListener>()
    private lateinit var menuList: LinearLayout
    private lateinit var tabBar: LinearLayout
    private var currentUnit: BaseMenuUnit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pc_activity_parent_center)
        menuList = findViewById(R.id.pc_menu_list)
        tabBar = findViewById(R.id.pc_tab_bar)
        findViewById<View>(R.id.pc_close).setOnClickListener { finish() }
        units.forEach { it.onMainCreate(this) }
        units.filter { it.isEnable() }.forEach { addMenuView(it) }
        val enterInfo = intent.getSerializableExtra(ParentCenterMgr.EXTRA_ENTER_INFO) as? EnterInfo
            ?: EnterInfo(EnterInfo.ShowFrom.MAIN)
        loadMainFragment(enterInfo)
        ParentCenterInsertPao.loadParentCenterInsert(object : IWeMediaCallback {
            override fun onLoadSuccess() {
                ParentCenterInsertPao.showParentCenterInsert(findViewById<ViewGroup>(R.id.pc_full_container))
            }

            override fun onLoadFail(msg: String) {}
        })
    }

    private fun addMenuView(unit: BaseMenuUnit) {
        val view = unit.createMainTabCustomView() ?: TextView(this).apply {
            setText(unit.getTitleResID())
            textSize = 16f
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = 12
            setPadding(16, 20, 16, 20)
            setCompoundDrawables(bounded(unit.getIconResID()), null, null, null)
        }
        view.setBackgroundResource(R.drawable.pc_menu_item)
        view.setOnClickListener { onMenuClick(unit) }
        menuViews[unit.getMenuID()] = view
        menuList.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun onMenuClick(unit: BaseMenuUnit) {
        unit.onClick(this)
        if (unit.isCheckable()) {
            selectMenu(unit, 0, null)
        }
    }

    private fun selectMenu(unit: BaseMenuUnit, tabIndex: Int, bundle: Bundle?) {
        currentUnit = unit
        menuViews.forEach { (id, view) -> view.isSelected = id == unit.getMenuID() }
        tabBar.removeAllViews()
        tabViews.clear()
        val tabs = unit.getTabInfoList()
        tabs.forEach { info ->
            val tab = TextView(this)
            tab.text = info.tabName
            tab.textSize = 16f
            tab.setPadding(24, 16, 24, 16)
            tab.setBackgroundResource(R.drawable.pc_menu_item)
            tab.setOnClickListener { selectTab(info, null) }
            tabViews[info.tabKey] = tab
            tabBar.addView(tab)
        }
        // A single tab without a name needs no tab bar.
        tabBar.visibility = if (tabs.size > 1 || tabs.any { it.tabName.isNotEmpty() }) View.VISIBLE else View.GONE
        tabs.getOrNull(tabIndex)?.let { selectTab(it, bundle) } ?: tabs.firstOrNull()?.let { selectTab(it, bundle) }
    }

    private fun selectTab(info: BaseMenuUnit.TabFragmentInfo<*>, bundle: Bundle?) {
        val unit = currentUnit ?: return
        tabViews.forEach { (key, view) -> view.isSelected = key == info.tabKey }
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val tabKeys = units.flatMap { menu -> menu.getTabInfoList().map { it.tabKey } }
        manager.fragments.filter { it.tag in tabKeys }.forEach { transaction.hide(it) }
        // A tab screen that the system restored after a restart is shown again, not added twice.
        val shown = manager.findFragmentByTag(info.tabKey) as? BaseFragment<*>
        if (shown == null) {
            val fragment = info.fragmentCls.newInstance()
            fragment.menuId = unit.getMenuID()
            fragment.fragmentTag = info.tabKey
            val args = Bundle()
            info.tabBundle?.let { args.putAll(it) }
            bundle?.let { args.putAll(it) }
            fragment.arguments = args
            transaction.add(R.id.pc_content_container, fragment, info.tabKey)
        } else {
            shown.menuId = unit.getMenuID()
            shown.fragmentTag = info.tabKey
            transaction.show(shown)
        }
        transaction.commitNowAllowingStateLoss()
    }

    private fun bounded(resId: Int): Drawable? {
        if (resId == 0) return null
        val drawable = ContextCompat.getDrawable(this, resId) ?: return null
        drawable.setBounds(0, 0, 48, 48)
        return drawable
    }

    private fun addOver(container: Int, fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?) {
        val fragment = fragmentCls.newInstance()
        fragment.arguments = bundle
        fragment.menuId = currentUnit?.getMenuID() ?: 0
        fragment.fragmentTag = fragmentCls.name
        supportFragmentManager.beginTransaction()
            .add(container, fragment, fragmentCls.name)
            .addToBackStack(fragmentCls.name)
            .commitAllowingStateLoss()
    }

    override fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    override fun addFragment(fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?) {
        addOver(R.id.pc_content_container, fragmentCls, bundle)
    }

    override fun addMainFragment(fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?) {
        addOver(R.id.pc_main_container, fragmentCls, bundle)
    }

    override fun addFullFragment(fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?) {
        addOver(R.id.pc_full_container, fragmentCls, bundle)
    }

    /** Selects the entry's menu (the first menu when it is not registered) and tab. */
    override fun loadMainFragment(enterInfo: EnterInfo) {
        val shown = units.filter { it.isEnable() && it.isCheckable() }
        val unit = shown.firstOrNull { it.getMenuID() == enterInfo.selectMenu } ?: shown.firstOrNull() ?: return
        selectMenu(unit, enterInfo.selectTab, enterInfo.getBundle())
    }

    override fun registerFoldChangeListener(listener: OnScreenFoldListener) {
        if (!foldListeners.contains(listener)) foldListeners.add(listener)
    }

    override fun unregisterFoldChangeListener(listener: OnScreenFoldListener) {
        foldListeners.remove(listener)
    }

    override fun setRedPointVisibility(tag: String, isShow: Boolean) {
        val tab = tabViews[tag] ?: return
        tab.setCompoundDrawables(null, null, if (isShow) bounded(R.drawable.pc_icon_message) else null, null)
    }

    override fun setHitMessageVisibility(menuId: Int, isShow: Boolean) {
        val unit = units.firstOrNull { it.getMenuID() == menuId } ?: return
        val view = menuViews[menuId] as? TextView ?: return
        val right = if (isShow) bounded(unit.getMessageResId()) else null
        view.setCompoundDrawables(view.compoundDrawables[0], null, right, null)
    }

    override fun onResume() {
        super.onResume()
        units.forEach { it.onMainResume(this) }
    }

    override fun onPause() {
        super.onPause()
        units.forEach { it.onMainPause(this) }
    }

    override fun finish() {
        units.forEach { it.onMainFinish(this) }
        super.finish()
    }

    override fun onDestroy() {
        units.forEach { it.onMainDestroy(this) }
        ParentCenterInsertPao.closeParentCenterInsert(this)
        super.onDestroy()
    }
}
