package com.jalnoren.plugin.babybusinterstitial

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnoren.app.App
import com.jalnoren.base.BasePlugin
import com.jalnoren.bo.WebViewBo
import com.jalnoren.interfaces.IInterstitial
import com.jalnoren.interfaces.IInterstitialCallback
import com.jalnoren.plugin.babybusinterstitial.bean.InterstitialDetailBean
import com.jalnoren.plugin.babybusinterstitial.dl.BBInterstitialApiManager
import com.jalnoren.plugin.babybusinterstitial.manager.AiolosAnalyticsManager
import com.jalnoren.plugin.babybusinterstitial.view.TimerCircleBarView
import com.jalnoren.utils.BBFileUtil
import com.jalnoren.utils.UIUtil
import com.jalnoren.utils.UrlUtil
import com.jalnoren.utils.downloadutils.BBCallback
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.io.File
import java.net.URL

/**
 * The own interstitial ("JalnorenInterstitial"): init asks the ad server for the own ads of the ad
 * format, keeps the first one under its show limit and downloads its picture; show lays the
 * picture over the activity with a countdown ring and a close, and a tap opens the ad's link.
 */
class PluginJalnorenInterstitial : BasePlugin(), IInterstitial {

    private var callback: IInterstitialCallback? = null
    private var ad: InterstitialDetailBean? = null

    override fun init(callback: IInterstitialCallback, adFormat: String, adAppId: String, adUnitId: String) {
        this.callback = callback
        ad = null
        BBInterstitialApiManager.getService().fetchAdData(UrlUtil.getMediaUrl(), adFormat).enqueue(object : BBCallback<String>() {
            override fun onSuccess(call: Call<String>, response: Response<String>) {
                val json = JSONObject(response.body() ?: "")
                check(json.optString("status") == "1") { "status " + json.optString("status") }
                val list: List<InterstitialDetailBean> = Gson().fromJson(json.getJSONArray("data").toString(),
                        object : TypeToken<List<InterstitialDetailBean>>() {}.type)
                download(list.firstOrNull { !it.isUpperLimit } ?: throw IllegalStateException("no ad under its show limit"), callback)
            }

            override fun onFail(errorMsg: String?) {
                callback.loadFailure(NAME, errorMsg)
            }
        })
    }

    /** Downloads the picture off the main thread (once per address) and answers on it. */
    private fun download(bean: InterstitialDetailBean, callback: IInterstitialCallback) {
        val file = File(App.get().filesDir, "jalnoren_interstitial/" + bean.appKey + "_" + Integer.toHexString(bean.imageUrl.hashCode()))
        Thread {
            var error: String? = null
            val part = File(file.path + ".part")
            try {
                if (!file.exists()) {
                    BBFileUtil.copyURLToFile(URL(bean.imageUrl), part)
                    check(part.renameTo(file)) { "rename failed" }
                }
            } catch (e: Exception) {
                error = e.toString()
                part.delete()
            }
            UIUtil.postTaskSafely {
                if (error == null) {
                    bean.localImagePath = file.absolutePath
                    ad = bean
                    callback.loadSuccess(NAME, bean.appKey)
                } else {
                    callback.loadFailure(NAME, error)
                }
            }
        }.start()
    }

    /** Shows the loaded ad once over the activity (the current one when null); without one nothing happens. */
    override fun show(place: String, activity: Activity?) {
        val bean = ad ?: return
        val content = (activity ?: App.get().currentAct)?.findViewById<ViewGroup>(android.R.id.content) ?: return
        ad = null
        val root = LayoutInflater.from(content.context).inflate(R.layout.plugin_jalnoren_interstitial, content, false)
        val timer = root.findViewById<TimerCircleBarView>(R.id.timer_interstitial)
        val close = {
            if (root.parent != null) {
                timer.pauseTimer()
                content.removeView(root)
                callback?.sendCloseCb(NAME, bean.appKey)
            }
        }
        val picture = root.findViewById<ImageView>(R.id.iv_interstitial_picture)
        picture.setImageBitmap(BitmapFactory.decodeFile(bean.localImagePath))
        picture.setOnClickListener {
            AiolosAnalyticsManager.recordSecondEvent()
            callback?.sendClickCb(NAME, bean.appKey)
            WebViewBo.openLink(bean.appLink, bean.appKey, bean.appName, "", 0)
        }
        root.findViewById<View>(R.id.tv_interstitial_close).setOnClickListener { close() }
        content.addView(root)
        timer.configure(60f, 60f, 6f, COUNTDOWN_SECONDS, object : TimerCircleBarView.TimerListener {
            override fun onTick(countSecond: Int) {
            }

            override fun onCompleted() {
                if (bean.isAutoClose) {
                    close()
                }
            }
        })
        timer.startTimer()
        bean.showOnce()
        AiolosAnalyticsManager.recordFirstEvent()
        callback?.sendShowCb(NAME, bean.appKey)
    }

    companion object {
        const val NAME = "JalnorenInterstitial"
        private const val COUNTDOWN_SECONDS = 3
    }
}
