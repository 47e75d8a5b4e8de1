package com.jalnoren.plugin.adbase.pcinsert

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.jalnoren.bean.ADMediaBean
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugins.interfaces.IWeMediaCallback
import com.jalnoren.plugins.pao.AdManagerPao

/**
 * The parent-centre insert ad (type 16): the first own-media ad of the type, loaded when ads may
 * load and shown in the container the parent centre gives.
 */
object PcInsertHelp {
    private const val TYPE = 16
    private var ad: ADMediaBean? = null
    private var view: View? = null

    fun load(callback: IWeMediaCallback?) {
        ad = if (AdBaseManager.isAdCanLoad(TYPE)) firstAd() else null
        if (ad != null) callback?.onLoadSuccess() else callback?.onLoadFail("no fill")
    }

    private fun firstAd(): ADMediaBean? {
        val json = AdManagerPao.getDefaultSelfAdData(TYPE.toString())
        return try {
            Gson().fromJson(json, Array<ADMediaBean>::class.java)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
    }

    fun show(container: ViewGroup?) {
        val shown = ad ?: return
        if (container == null) return
        onDestroy(null)
        val text = TextView(container.context)
        text.text = shown.appName
        container.addView(text)
        view = text
    }

    fun onPause(activity: Activity?) {
        view?.visibility = View.INVISIBLE
    }

    fun onResume(activity: Activity?) {
        view?.visibility = View.VISIBLE
    }

    fun onDestroy(context: Context?) {
        (view?.parent as? ViewGroup)?.removeView(view)
        view = null
    }
}
