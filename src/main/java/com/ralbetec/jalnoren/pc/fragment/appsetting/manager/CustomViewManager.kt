package com.ralbetec.jalnoren.pc.fragment.appsetting.manager

import android.content.Context
import android.view.View
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.CommonConfigLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.NightRestConfigLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.NormalRestConfigLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.ButtonCustomLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.ChoiceLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.GroupLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.SeekBarLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.SwitchCustomLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.BaseWidget
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.ButtonWidget
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.ChoiceLayoutWidget
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.CommonConfigWidget
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.GroupWidget
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.NightRestConfigWidget
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.NormalRestConfigWidget
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.SeekBarWidget
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.SwitchWidget

/**
 * Desc ：自定义View管理器
 */
object CustomViewManager {

    /**
     * Shared singleton state: widgets from separate screens pile up unless clear() is called.
     */
    private val widgetList = ArrayList<BaseWidget>(4)

    /**
     * Exposes the live list, so changes made by callers alter the manager's contents directly.
     */
    val widgets: ArrayList<BaseWidget>
        get() = widgetList

    fun addWidget(widget: BaseWidget) {
        widgetList.add(widget)
    }

    fun clear() {
        widgetList.clear()
    }

    /**
     * 获取对应的View
     */
    fun getView(context: Context, widget: BaseWidget): View? {
        // Specific subclasses must come before any superclass they extend, because the first
        // matching branch wins.
        return when (widget) {
            is ButtonWidget -> {
                ButtonCustomLayout(context, widget)
            }
            is GroupWidget -> {
                GroupLayout(context, widget)
            }
            is SwitchWidget -> {
                SwitchCustomLayout(context, widget)
            }
            is SeekBarWidget -> {
                SeekBarLayout(context, widget)
            }
            is NightRestConfigWidget -> {
                NightRestConfigLayout(context, widget)
            }
            is NormalRestConfigWidget -> {
                NormalRestConfigLayout(context, widget)
            }
            is CommonConfigWidget -> {
                CommonConfigLayout(context, widget)
            }
            is ChoiceLayoutWidget -> {
                ChoiceLayout(context, widget)
            }
            else -> {
                // A widget type not listed here returns null, so callers skip it rather than
                // getting a view.
                null
            }
        }
    }
}
