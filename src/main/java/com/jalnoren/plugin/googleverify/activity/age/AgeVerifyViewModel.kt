/*
 * Holds the voice settings passed in by the activity and plays the prompt voice through
 * ThreadManager when the dialog is shown.
 */
package com.jalnoren.plugin.googleverify.activity.age

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jalnoren.utils.SoundUtil
import com.ralbetec.jalnoren.base.proxy.ThreadManager

class AgeVerifyViewModel(application: Application) : AndroidViewModel(application) {
    private var voiceId = 0
    private var requestVoice = false

    private fun playVerifyTypeSound(verifyType: Int) {
        // Only a positive voiceId plays: types 3 to 5 set -1 and other types keep 0, and both are
        // skipped; e.g. voiceId 7 plays 7 for any type, while the intent default -1 plays nothing.
        var idVoice = 0
        when (verifyType) {
            3, 4, 5 -> idVoice = -1
            else -> {}
        }
        // 只有设置了有效的语音id才播放
        if (voiceId > 0) idVoice = voiceId
        if (idVoice <= 0) return
        try {
            val finalIdVoice = idVoice
            ThreadManager.run {
                SoundUtil.get().playEffect(finalIdVoice)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun onVerifyType(verifyType: Int) {
        playVerifyTypeSound(verifyType)
    }

    fun setVoiceId(voiceId: Int) {
        this.voiceId = voiceId
    }

    fun setRequestVoice(requestVoice: Boolean) {
        this.requestVoice = requestVoice
    }
}
