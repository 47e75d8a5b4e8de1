/*
 * Sends update-related analytics events to AiolosAnalytics, using the update type and the number
 * held in UpdateManager.installStatus at the moment of each call. Every public method first turns
 * UpdateManager.updateType into a label. If that type is neither FLEXIBLE nor IMMEDIATE, the
 * method returns without recording, so nothing is sent until UpdateManager.startUpdate has picked
 * a type. Each recorded event carries the label and a "<versionCode>_<installStatus>" string.
 */
package com.jalnoren.plugin.googleupdate.common

import android.text.TextUtils
import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.app.App
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus

/**
 * 描述：Aiolos数据埋点的辅助工具
 */
object AiolosHelper {

    //埋点中事件的标识符
    private const val eventIdUpdateStart = "3fa770d4-80a1-474e-a668-9d9154156426"
    private const val eventIdUpdateShow = "d946deee-04da-457a-b7e9-00e9a2d2ca5c"
    private const val eventIdUpdateFailed = "dbf2bd44-f7dc-4cae-b832-c8c42f092306"
    private const val eventIdUpdateComplete = "f48abbba-c004-429c-9144-226f92b8daa3"
    private const val eventIdUpdateProgress = "5b8fdd84-36a2-4d85-96ac-65618fc424de"
    private const val eventIdUpdateCancel = "5daee2ca-1291-4b93-add4-b411df614e49"
    private const val eventIdUpdateRetry = "3ad7c1fa-9364-49e6-8992-c96b29e58fd5"

    /**
     * Records under eventIdUpdateFailed, which is the same id reportInstallStatus sends for
     * InstallStatus.CANCELED.
     */
    fun reportDownloadEvent() {
        val updateType = getUpdateTypeName(UpdateManager.updateType)
        if (TextUtils.isEmpty(updateType)) return
        AiolosAnalytics.get()
            .recordEvent(
                eventIdUpdateFailed,
                updateType, getVersionLabel(UpdateManager.installStatus)
            )
    }

    /**
     * 弹出更新窗口前上报一次show事件
     */
    fun reportInstallEvent() {
        // UpdateManager.startUpdate calls this after it chooses a type and right before it
        // launches the Play update flow.
        val updateType = getUpdateTypeName(UpdateManager.updateType)
        if (TextUtils.isEmpty(updateType)) return
        AiolosAnalytics.get()
            .recordEvent(eventIdUpdateShow, updateType, getVersionLabel(UpdateManager.installStatus))
    }

    fun reportUpdateEvent() {
        val updateType = getUpdateTypeName(UpdateManager.updateType)
        if (TextUtils.isEmpty(updateType)) return
        AiolosAnalytics.get().recordEvent(
            eventIdUpdateStart,
            updateType, getVersionLabel(UpdateManager.installStatus)
        )
    }

    /**
     * Joins the running versionCode and the given number with an underscore, so versionCode 120
     * and 121 give "120_121". Callers pass UpdateManager.installStatus, which requestUpdate fills
     * from availableVersionCode().
     */
    private fun getVersionLabel(installStatus: Int): String {
        return "${App.get().versionCode}_$installStatus"
    }

    /**
     * 根据app更新过程中不同的状态事件来上报埋点
     */
    fun reportInstallStatus(status: Int) {
        val updateType = getUpdateTypeName(UpdateManager.updateType)
        if (TextUtils.isEmpty(updateType)) return
        // Only five Play install states map to an event. Any other status yields an empty id, and
        // the empty check below returns without recording.
        val event = when (status) {
            InstallStatus.DOWNLOADED -> eventIdUpdateComplete
            InstallStatus.DOWNLOADING -> eventIdUpdateProgress
            InstallStatus.INSTALLING -> eventIdUpdateCancel
            InstallStatus.INSTALLED -> eventIdUpdateRetry
            InstallStatus.CANCELED -> eventIdUpdateFailed
            else -> ""
        }
        if (TextUtils.isEmpty(event)) return
        AiolosAnalytics.get().recordEvent(
            event, updateType,
            getVersionLabel(UpdateManager.installStatus)
        )
    }

    /**
     * An empty result is what every reporter checks to skip recording, for example for
     * UpdateManager's default of -1.
     */
    private fun getUpdateTypeName(updateType: Int): String {
        return when (updateType) {
            AppUpdateType.FLEXIBLE -> "灵活升级"
            AppUpdateType.IMMEDIATE -> "强制升级"
            else -> ""
        }
    }
}
