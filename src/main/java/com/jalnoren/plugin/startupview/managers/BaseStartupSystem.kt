/*
 * Acts as the callback for the startup (open-screen) ad and owns the view that shows it. initView
 * picks a video or image view inside a posted task and passes it the close listener. The lifecycle
 * methods then forward to that view once it exists. Each IShowOpenScreenCallback method logs its
 * ad event and sends it to Umeng and Aiolos analytics. onDismissed and onError use flags so that
 * closing and error handling each run at most once per instance.
 */
package com.jalnoren.plugin.startupview.managers

import android.content.Context
import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.app.App
import com.jalnoren.bean.ADMaterialType
import com.jalnoren.interfaces.IShowOpenScreenCallback
import com.jalnoren.plugin.startupview.widget.StartupImageView
import com.jalnoren.plugin.startupview.widget.StartupVideoView
import com.jalnoren.plugin.startupview.widget.StartupView
import com.jalnoren.plugins.pao.AdManagerPao
import com.jalnoren.umeng.UmengAnalytics
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.BusinessAdUtil
import com.jalnoren.utils.UIUtil

open class BaseStartupSystem(private val closeListen: () -> Unit) : IShowOpenScreenCallback {

    /**
     * Null until the task posted by initView runs, so lifecycle calls made before then do nothing.
     */
    var view: StartupView? = null

    /**
     * Both flags only ever go from false to true, so one instance can close once and report an
     * error once.
     */
    protected var dismissed: Boolean = false
    protected var errorHandled: Boolean = false

    /**
     * Passed to the view constructors; MainStartupSystem overrides it with 1 and
     * ActivityStartupSystem with 2.
     */
    open var type: Int = 1

    open fun onStart() {
        view?.stop()
    }

    open fun onResume() {
        view?.resume()
    }

    open fun onPause() {
        view?.pause()
    }

    open fun onFinish() {
        view?.start()
    }

    /**
     * 开屏担别页点击
     */
    override fun onClick(name: String?) {
        BBLogUtil.ad("openScreen onClick:$name")
        UmengAnalytics.get().sendEvent("bf7f6864520a4e2aa3fd375f219de6d4", name)
        AiolosAnalytics.get().recordEvent("bf7f6864520a4e2aa3fd375f219de6d4", name)
        // A click closes the screen through the same once-only path as a dismissal.
        onDismissed(name)
    }

    /**
     * 开屏担别页开始创建
     */
    override fun onCreate(name: String?) {
        BBLogUtil.ad("openScreen onCreate:$name")
        UmengAnalytics.get().sendEvent("17cf83c05dcc47de92c4d1bac5a9b25f", name)
        AiolosAnalytics.get().recordEvent("17cf83c05dcc47de92c4d1bac5a9b25f", name)
        // Creation is also counted as a success under the event id that onError uses to report
        // failures, with the error message as value.
        UmengAnalytics.get().sendEvent("1968682b7a144dc8a3c93d43451f22a8", "ShowSuccess")
        AiolosAnalytics.get().recordEvent("1968682b7a144dc8a3c93d43451f22a8", "ShowSuccess")
    }

    /**
     * 开屏担别关闭
     */
    override fun onDismissed(name: String?) {
        BBLogUtil.ad("openScreen onDismissed:$name")
        if (!dismissed) {
            dismissed = true
            closeListen()
        }
    }

    override fun onError(name: String, msg: String) {
        // Errors that arrive after a dismissal are ignored, and only the first error is reported;
        // for an image view it also dismisses the third-party ad.
        if (!errorHandled && !dismissed) {
            errorHandled = true
            BBLogUtil.ad("openScreen onError:$name _ $msg")
            UmengAnalytics.get().sendEvent("1968682b7a144dc8a3c93d43451f22a8", msg)
            AiolosAnalytics.get().recordEvent("1968682b7a144dc8a3c93d43451f22a8", msg)
            (view as? StartupImageView)?.dismissThirdPartyAd()
        }
    }

    override fun onPass(name: String?) {
        BBLogUtil.ad("openScreen onPass:$name")
        UmengAnalytics.get().sendEvent("05e70cec994746888e18121f89f4ae91", name)
        AiolosAnalytics.get().recordEvent("05e70cec994746888e18121f89f4ae91", name)
    }

    /**
     * 请求开屏担别数据
     */
    override fun onRequest(name: String) {
        BBLogUtil.ad("openScreen onRequest:$name")
        UmengAnalytics.get().sendEvent("46c09d3456634dc7b271e13888773c74", name)
        AiolosAnalytics.get().recordEvent("46c09d3456634dc7b271e13888773c74", name)
    }

    /**
     * 点击后离开本应用
     */
    override fun onLeaveApp(name: String?) {}

    fun initView(context: Context) {
        UIUtil.postTaskSafely {
            val adMediaBean = DataHandler.getAdMedia()
            // 仅当为广告、素材为视频且非竖屏时使用视频开屏
            val playVideo = BusinessAdUtil.isAd(adMediaBean?.getAdType()) &&
                    DataHandler.getFirstMaterial()?.getADMaterialType() == ADMaterialType.VIDEO &&
                    !App.get().isScreenVertical
            if (playVideo) {
                view = StartupVideoView(context, type)
            } else {
                view = StartupImageView(context, type).apply {
                    // The third-party call is given this object as its callback, so its events
                    // come back through the methods above.
                    showThirdPartAdAction = {
                        AdManagerPao.showOpenScreen(it, this@BaseStartupSystem)
                    }
                }
            }
            // The view gets the raw listener, not onDismissed, so a close triggered by the view
            // bypasses the dismissed flag.
            view?.closeListen = closeListen
        }
    }
}
