/*
 * Decides what happens when the app returns to the foreground. recordBackgroundTime stores a
 * timestamp in SpUtil. onForeground runs only if MainStartupSystem has flagged inBackground; it
 * measures the time away, sorts it into timeType and, for the two longer classes, posts a delayed
 * task that reshows the startup screen through tryShowOpenScreen. That task is skipped while
 * openScreenShowing is set or a rest page is active. The longest class also sets needRefreshData
 * and asks MagicViewPao for data first, and a debug switch shrinks the thresholds for testing.
 */
package com.jalnoren.plugin.startupview.managers

import android.app.Activity
import android.text.TextUtils
import com.jalnoren.app.App
import com.jalnoren.plugins.pao.AccountPao
import com.jalnoren.plugins.pao.BBAdSystemPao
import com.jalnoren.plugins.pao.MagicViewPao
import com.jalnoren.plugins.pao.ParentCenterPao
import com.jalnoren.plugins.pao.RestPao
import com.jalnoren.plugins.pao.StartupViewPao
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.RxBus
import com.jalnoren.utils.SpUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.debug.base.DebugSystemManager
import com.ralbetec.jalnoren.debug.base.widget.WidgetSwitch
import java.util.concurrent.TimeUnit

/**
 * Describe：应用热启动逻辑（开屏首页相关）
 */
object HotLoadingLogic {

    /**
     * String constants used as the values of timeType; with SOURCE retention the annotation only
     * marks intent and leaves nothing at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TimeType {
        companion object {
            const val LESS_5_MINUTE = "LESS_5_MINUTE"
            const val LESS_1_HOUR = "LESS_1_HOUR"
            const val GREATER_1_HOUR = "GREATER_1_HOUR"
        }
    }

    const val TAG = "HotLoadingLogic_TAG"
    private const val BACKGROUND_TIME_KEY = "SP_IN_BACKGROUND_TIME"
    const val DEBUG_KEY = "SP_HOT_LOADING_DEBUG_KEY"

    /**
     * Cleared at the start of each onForeground that passes the international check and set only
     * in the GREATER_1_HOUR branch, so it describes just the latest return to the foreground.
     */
    var needRefreshData = false
    /**
     * Set by MainStartupSystem.onPause; onForeground stops early while it is false.
     */
    var inBackground = false

    // 是否正在显示开屏页
    var openScreenShowing = false

    /**
     * Read when the object initialises and changed by the debug switch, which also persists it.
     */
    var debugMode = SpUtil.getBoolean(DEBUG_KEY, false)

    /**
     * The defaults are 5 minutes and 1 hour. Debug mode overwrites them with 3 and 6 seconds, and
     * no code here restores them afterwards.
     */
    private var shortThresholdMillis: Long = TimeUnit.MINUTES.toMillis(5)
    private var longThresholdMillis: Long = TimeUnit.HOURS.toMillis(1)

    // 根据限制的在后台时间，保存 TimeType 中对应的 type
    @TimeType
    var timeType = TimeType.LESS_5_MINUTE

    /**
     * Calling it forces the object to initialise, which reads debugMode from SpUtil.
     */
    @JvmStatic
    fun init() {
    }

    /**
     * 记录进程进入后台的时间
     */
    fun recordBackgroundTime() {
        if (ApkUtil.isInternationalApp()) return
        // onForeground subtracts this stored time from the current time to get how long the app
        // was away.
        SpUtil.putLong(BACKGROUND_TIME_KEY, System.currentTimeMillis())
    }

    /**
     * 进程回到前台后执行热启动逻辑
     */
    fun onForeground() {
        if (ApkUtil.isInternationalApp()) return

        needRefreshData = false

        if (inBackground.not()) return
        val lastCloseTime = SpUtil.getLong(BACKGROUND_TIME_KEY, -1L)
        // -1 is the default, meaning no background time was ever stored.
        if (lastCloseTime == -1L) return
        val closeTime = System.currentTimeMillis() - lastCloseTime
        // A stored time later than now gives a negative difference, and the logic stops.
        if (closeTime < 0) return
        val curAct = App.get().curAct
        // 不是BB页面 不执行热启动逻辑
        if (!isJalnorenActivity(curAct)) {
            BBLogUtil.d(TAG, "不是BB页面，不执行热启动逻辑")
            return
        }
        // 热启动debug模式
        if (debugMode) {
            shortThresholdMillis = TimeUnit.SECONDS.toMillis(3)
            longThresholdMillis = TimeUnit.SECONDS.toMillis(6)
            BBLogUtil.d(TAG, "当前为热启动测试模式")
        }

        // The ranges are inclusive. With the defaults, up to 300000 ms gives LESS_5_MINUTE, 300001
        // to 3600000 ms gives LESS_1_HOUR, and anything larger gives GREATER_1_HOUR. A difference
        // of exactly 0 misses both ranges and falls to LESS_5_MINUTE in the else branch. For
        // example, 10 minutes away is 600000 ms, which gives LESS_1_HOUR.
        timeType = when (closeTime) {
            in 1..shortThresholdMillis -> TimeType.LESS_5_MINUTE
            in (shortThresholdMillis + 1)..longThresholdMillis -> TimeType.LESS_1_HOUR
            else -> {
                if (closeTime > longThresholdMillis) {
                    TimeType.GREATER_1_HOUR
                } else {
                    TimeType.LESS_5_MINUTE
                }
            }
        }

        when (timeType) {
            TimeType.LESS_5_MINUTE -> {
                BBLogUtil.d(TAG, "app在后台时间类型：时间 <= 5分钟")
                // Short absences only report a loading-times event and do not reshow the startup
                // screen.
                DataHandler.sendAiolosAppLoadingTimes(2, 0)
            }

            TimeType.LESS_1_HOUR -> {
                BBLogUtil.d(TAG, "app在后台时间类型：5分钟 < 时间 <= 1小时")
                // getRestDelay waits 300 ms when a rest page is up, and the task checks rest again
                // when it runs, so the screen appears only if rest has ended by then.
                UIUtil.postTaskDelay({
                    if (openScreenShowing) return@postTaskDelay
                    // 休息页面结束才显示开屏页
                    if (RestPao.isInRest()) return@postTaskDelay
                    // The result is ignored; a false return simply leaves the current page in
                    // place.
                    if (tryShowOpenScreen().not()) {
                        // doNothing
                    }
                }, getRestDelay())
            }

            TimeType.GREATER_1_HOUR -> {
                BBLogUtil.d(TAG, "app在后台时间类型：时间 > 1小时")
                UIUtil.postTaskDelay({
                    if (openScreenShowing) return@postTaskDelay
                    // 休息页面结束才显示开屏页
                    if (RestPao.isInRest()) return@postTaskDelay
                    // While in a game, a refresh is flagged only if MagicViewPao.isClickIntoBus
                    // returns true; outside a game it is always flagged.
                    needRefreshData =
                        if (MagicViewPao.isAtGame()) MagicViewPao.isClickIntoBus() else true
                    BBLogUtil.d(TAG, "isNeedRefreshData：$needRefreshData")
                    MagicViewPao.requestData()
                    BBLogUtil.d(TAG, "请求欢迎页数据")
                    if (tryShowOpenScreen().not()) {
                        // doNothing
                    }
                }, getRestDelay())
            }
        }
    }

    /**
     * 尝试显示开屏
     */
    @Suppress("RedundantIf")
    private fun tryShowOpenScreen(): Boolean {
        // Returns false without showing anything while the user is on one of three web or
        // membership pages. Otherwise it launches the startup activity and posts a close event to
        // any ad page listening on RxBus.
        return if (BBAdSystemPao.isInWebAdActivity()) {
            false
        } else if (ParentCenterPao.isInWebViewActivity()) {
            false
        } else if (AccountPao.isInJointMembersActivity()) {
            false
        } else {
            StartupViewPao.showStartupActivity()
            BBLogUtil.d(TAG, "显示开屏")
            // 通知关闭广告页面
            RxBus.get().post(
                "HOT_LOADING_JALNOREN_CLOSE_AD_PAGE",
                true
            )
            true
        }
    }

    /**
     * 获取休息页退出的延迟时间
     */
    private fun getRestDelay(): Int {
        return if (RestPao.isInRest()) {
            300
        } else {
            0
        }
    }

    /**
     * 是否为 jalnoren 包下的页面
     */
    private fun isJalnorenActivity(activity: Activity?): Boolean {
        // A null activity or an empty class name counts as not belonging to the app, which stops
        // the hot-start logic.
        return if (activity != null) {
            val actName = activity.localClassName
            if (!TextUtils.isEmpty(actName)) {
                // Matches on the class name, so only activities whose name contains ".jalnoren."
                // count.
                if (actName.contains(".jalnoren.")) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * 添加热启动debug开关
     */
    fun createDebugSystemPage() {
        if (ApkUtil.isInternationalApp()) return

        // The switch updates debugMode at once and stores it under DEBUG_KEY, so the choice
        // survives a restart; the international app does not get this widget.
        DebugSystemManager.getDebugPageControl()
            .createDebugWidgetGroup("应用热启动")
            .addWidget(
                WidgetSwitch(
                    "测试模式"
                ) { isChecked ->
                    debugMode = isChecked
                    SpUtil.putBoolean(DEBUG_KEY, isChecked)
                }
            )
    }

}
