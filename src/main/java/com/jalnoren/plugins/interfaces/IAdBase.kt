package com.jalnoren.plugins.interfaces

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * The "AdBase" module: the ad SDK start, the parent-centre insert ad (type 16), exit data, the
 * own-app promotion flow and the ad checks.
 */
interface IAdBase {
    fun initAdSDK()
    fun showAdParentCenterInsert(container: ViewGroup?)
    fun closeParentCenterInsert(activity: Context?)
    fun parentCenterInsertReleaseAudio()
    fun parentCenterInsertOnPause(activity: Activity?)
    fun parentCenterInsertOnResume(activity: Activity?)
    fun loadAdParentCenterInsert(callback: IWeMediaCallback?)
    fun isAdParentCenterInsertCanLoad(): Boolean
    fun sendDataWhenExit(callback: IADSendDataCallback)
    fun weMediaNext(appKey: String?, appName: String?, places: String?, isCancel: Boolean)
    fun isAdCanLoad(type: Int): Boolean
    fun requestAdConfig()
}
