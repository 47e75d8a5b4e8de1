package com.jalnoren.plugin.ninelogo.presenter

import android.content.Context

import com.jalnoren.plugin.ninelogo.model.NineLogoBean

/**
 * 逻辑控制层
 */
interface INineLogoPersenter {
    /**
     * 加载数据
     */
    fun loadData()

    /**
     * 处理点击
     * @param context
     * @param bean
     */
    fun handleClick(context: Context, bean: NineLogoBean, i: Int)

    /**
     * 更新某一个角标显示的时间
     * @param bean
     */
    fun recordShowTime(bean: NineLogoBean)

    /**
     * 更新本地的黑名单
     */
    fun updateLocalBlackList()

    /**
     * 预加载广告
     * @param bean
     */
    fun preLoadAd(bean: NineLogoBean)
}
