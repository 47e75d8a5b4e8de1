/*
 * Contract the host app implements to configure the feedback module. It has feature switches
 * (contact entry, overseas question text, refund entry) and a custom-service hook. It also has
 * navigation callbacks the module invokes to open service, recommendation, rating, refund and
 * logout flows. Only enableRefund and updateAdData have default bodies.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.interfaces

import android.app.Activity

/**
 * 进行初始化的接口回调
 */
interface IFeedbackInitCallback {

    /**
     * 是否支持联系方式入口
     */
    fun isSupportContact():Boolean

    /**
     * 是否使用海外版的问题文案
     */
    fun isUseOverSeaQuestion():Boolean



    /**
     * 是否开启退款处理的入口
     */
    fun enableRefund():Boolean {
        // The refund entry is on unless an implementation overrides this.
        return true
    }

    /**
     * 获取自定义客服逻辑接口的实现
     */
    fun getCustomServiceLogic(): ICustomServiceLogic?

    /**
     * 是否需要处理广告数据（已不使用）
     */
    @Deprecated("已不使用")
    fun updateAdData(show:Boolean){
        //默认实现
    }

    /**
     * 显示客服页面
     */
    fun showCustomerServicePage(activity: Activity)

    /**
     * 显示个性化推荐页面
     */
    fun showPersonalizedRecommendationsPage(activity: Activity)

    /**
     * 点击进行个性化推荐后需要处理的内容
     */
    fun onPersonalizedRecommendationsPageExplore()

    /**
     * 去评分
     */
    fun rateTheApp()

    /**
     * 去退款/申诉相关页面
     */
    fun gotoRefundActivity()

    /**
     * 去退出登录相关页面
     */
    fun gotoLoginOutActivity()


}
