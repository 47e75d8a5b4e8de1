/*
 * Parent-center menu unit for help and feedback: the companion's init stores a host callback,
 * passes a new FeedbackUnit to ParentCenterMgr.addFragment and adds config keys, and the
 * companion's properties and methods forward to that callback, with fixed defaults when none is
 * set. The unit adds one tab whose fragment class depends on the overseas flag. When a custom
 * service logic is present, the unit initialises it on main create, syncs the unread count on
 * create and on click, and destroys it on main destroy. Its custom tab view shows the unread count
 * and updates it from an RxBus event, keeping the subscription so it can be unregistered.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.pc.base.EnterInfo
import com.ralbetec.jalnoren.pc.core.BaseMenuUnit
import com.ralbetec.jalnoren.pc.core.ParentCenterMgr
import com.ralbetec.jalnoren.pc.fragment.feedback.databinding.PcFeedbackLayoutCustomTabBinding
import com.ralbetec.jalnoren.pc.fragment.feedback.interfaces.ICustomServiceLogic
import com.ralbetec.jalnoren.pc.fragment.feedback.interfaces.IFeedbackInitCallback
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.CommonProblemFragment
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.OverseasProblemFragment
import com.ralbetec.jalnoren.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.RxBus
import rx.Observable

/**
 * Description:意见反馈
 */
class FeedbackUnit : BaseMenuUnit("帮助反馈") {

    /**
     * Observable from the last RxBus register call for the unread count; kept so the next tab view
     * build and onMainDestroy can unregister it.
     */
    private var unreadSubscription: Observable<Int>? = null

    /**
     * The overseas flag is read at construction, so the callback must be stored before the unit is
     * created, as the companion init does.
     */
    init {
        addTabInfo(TabFragmentInfo(
            0,
            "feedback",
            if (isUseOverSeaQuestion) OverseasProblemFragment::class.java else CommonProblemFragment::class.java
        ))
    }

    override fun getMenuID(): Int {
        return EnterInfo.MenuId.FEEDBACK
    }

    override fun getIconResID(): Int {
        return R.drawable.pc_feedback_rb
    }

    override fun getTitleResID(): Int {
        return if (isUseOverSeaQuestion) R.string.pc_feedback_rb_in else R.string.pc_feedback_rb
    }

    override fun onClick(activity: Activity) {
        super.onClick(activity)
        // The safe call means units without custom service logic skip the sync.
        customServiceLogic?.synUnreadCount()
    }

    override fun onMainCreate(context: Context) {
        super.onMainCreate(context)
        // init is called before the first synUnreadCount.
        customServiceLogic?.let {
            it.init()
            it.synUnreadCount()
        }
    }

    override fun onMainDestroy(context: Context) {
        super.onMainDestroy(context)
        customServiceLogic?.destroy()
        // Cleared after unregistering so a second destroy does not unregister again.
        unreadSubscription?.let {
            RxBus.get().unregister("PC_CUSTOMER_SERVICE_UNREAD_NUMBER", it)
            unreadSubscription = null
        }
    }

    override fun createMainTabCustomView(): View? {
        // Without a custom service logic no custom tab view is built and null is returned.
        customServiceLogic?.let {
            val binding = PcFeedbackLayoutCustomTabBinding.inflate(
                LayoutInflater.from(
                    BBHelper.getAppContext()
                )
            )
            ShapeBuilder.create()
                .radius(20f, 23f, 23f, 12f)
                .solid(R.color.pc_customer_service_unread_bg)
                .build(binding.unReadNumberTv)
            binding.unReadNumberTv.setUnReadNumber(it.getUserUnreadCount())

            // 监听用户未读消息数
            unreadSubscription?.let {
                RxBus.get().unregister(
                    "PC_CUSTOMER_SERVICE_UNREAD_NUMBER",
                    it
                )
            }
            unreadSubscription =
                RxBus.get().register(
                    "PC_CUSTOMER_SERVICE_UNREAD_NUMBER",
                    Int::class.java
                )
            unreadSubscription?.let {
                // Each emitted count updates this view's unread number.
                it.subscribe { unreadCount ->
                    HandlerUtil.post { binding.unReadNumberTv.setUnReadNumber(unreadCount) }
                }
            }

            return binding.rootLayout
        }
        return null
    }

    companion object {
        /**
         * Null until init runs; then isUseOverSeaQuestion and enableRefund give false,
         * isSupportContact gives true, customServiceLogic gives null and the other methods do
         * nothing.
         */
        private var initCallback: IFeedbackInitCallback? = null

        /**
         * 初始化
         */
        fun init(callback: IFeedbackInitCallback) {
            initCallback = callback
            ParentCenterMgr.addFragment(FeedbackUnit())
            ConfigManager.addMatrixConfigKey("Matrix_PC_QRCode")
            ConfigManager.addMatrixConfigKey("ParentCenter", "Matrix_PC_Question_Config")
        }

        val isUseOverSeaQuestion: Boolean
            get() = initCallback?.isUseOverSeaQuestion() ?: false

        val isSupportContact: Boolean
            get() = initCallback?.isSupportContact() ?: true

        val customServiceLogic: ICustomServiceLogic?
            get() = initCallback?.getCustomServiceLogic()

        fun enableRefund(): Boolean {
            return initCallback?.enableRefund() ?: false
        }

        fun gotoRefundActivity() {
            initCallback?.gotoRefundActivity()
        }

        fun gotoLoginOutActivity() {
            initCallback?.gotoLoginOutActivity()
        }

        /**
         * 去更新广告数据
         */
        fun updateAdData(isUpDown: Boolean) {
            initCallback?.updateAdData(isUpDown)
        }

        /**
         * 个性化推荐页面曝光
         */
        fun onPersonalizedRecommendationsPageExplore() {
            initCallback?.onPersonalizedRecommendationsPageExplore()
        }

        /**
         * 展示个性化推荐页面
         */
        fun showPersonalizedRecommendationsPage(activity: Activity) {
            initCallback?.showPersonalizedRecommendationsPage(activity)
        }

        /**
         * 展示客服页面
         */
        fun showCustomerServicePage(activity: Activity) {
            initCallback?.showCustomerServicePage(activity)
        }

        /**
         * 给应用好评
         */
        fun rateTheApp() {
            initCallback?.rateTheApp()
        }
    }
}
