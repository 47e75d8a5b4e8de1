/*
 * Exposes the verification dialog as a lazily created singleton module. Most getters and setters
 * pass straight through to the VerifyConfig store. showVerify decides whether a verification is
 * needed and, if so, launches AgeVerifyActivity. It stores the caller's builder in
 * VerifyResultManager before its other checks, so the no-validation and failure callbacks are
 * reported against that builder. The activity reads the intent extras built here and uses its own
 * defaults for any key left out, such as the minimum age.
 */
package com.jalnoren.plugin.googleverify

import android.app.Activity
import android.content.Intent
import com.jalnoren.plugin.googleverify.activity.age.AgeVerifyActivity
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.BBModule
import com.ralbetec.jalnoren.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.ToastUtil
import com.ralbetec.jalnoren.verify.VerifyConfig
import com.ralbetec.jalnoren.verify.base.IVerifyForm
import com.ralbetec.jalnoren.verify.base.analytics.Analytics
import com.ralbetec.jalnoren.verify.imp.AnalyticListenerImp
import com.ralbetec.jalnoren.verify.manager.VerifyActivityManager
import com.ralbetec.jalnoren.verify.manager.VerifyResultManager

/**
 * Description：验证框的提供类
 */
class VerifyFormImp : BBModule<IVerifyForm>(), IVerifyForm {

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two racing callers from each
     * creating one.
     */
    companion object {
        @Volatile
        private var instance: VerifyFormImp? = null

        @JvmStatic
        fun get(): VerifyFormImp {
            if (instance == null) {
                synchronized(VerifyFormImp::class.java) {
                    if (instance == null) {
                        instance = VerifyFormImp()
                    }
                }
            }
            return instance!!
        }
    }


    override fun destroy() {
        VerifyActivityManager.get().destroy()
    }

    override fun getVerifyType(): Int {
        return VerifyConfig.get().verifyType
    }

    override fun isAvoidVerify(): Boolean {
        return VerifyConfig.get().avoidVerify()
    }

    override fun isLocked(): Boolean {
        return VerifyConfig.get().isLock
    }

    override fun saveVerifyType(verifyType: Int) {
        VerifyConfig.get().setVerifyType(verifyType)
    }

    override fun setPostTime(postTime: Int) {
        VerifyConfig.get().setPostResultOnFinish(postTime)
    }

    override fun setVoiceId(voiceId: Int) {
        VerifyConfig.get().setVoiceId(voiceId)
    }

    /**
     * Returns true when the launch was posted or verification was skipped as still valid. Returns
     * false when there is no builder, a builder is already pending, there is no activity, the
     * config is locked, or an exception is thrown.
     */
    override fun showVerify(activity: Activity?, builder: IVerifyForm.Builder?): Boolean {
        if (builder == null) return false
        try {

            // 1.先看看要不要二次验证
            if (!VerifyConfig.get().isOnce && VerifyResultManager.builder != null) return false
            // Stored before the remaining checks so the result callbacks below reach this builder;
            // while it stays set and the config is not isOnce, later calls stop at the check above
            // and return false.
            VerifyResultManager.builder = builder

            // forceShow bypasses the still-valid window, so a forced request always goes on to the
            // activity and lock checks.
            if (!builder.forceShow && VerifyConfig.get().avoidVerify()) {
                // 还在有效时间内
                // 不要验证了
                VerifyResultManager.onVerifyNoValidation()
                return true
            }

            if (activity == null) {
                VerifyResultManager.onVerifyFail()
                return false
            }
            if (VerifyConfig.get().isLock) {
                VerifyResultManager.onVerifyFail()
                ToastUtil.showToastLong(BBHelper.getAppContext().getString(R.string.verify_google_check_error_2_much))
                return false
            }

            // The shared analytics listener is registered before launch and is given the builder's
            // place inside the posted block.
            val analysisListenerImp = AnalyticListenerImp.get()
            Analytics.get().register(analysisListenerImp)

            // 切换到主线程
            HandlerUtil.runOnUiThread {
                var verifyType = builder.verifyType
                // A builder verifyType of 0 falls back to the saved type; e.g. builder 0 with
                // saved 2 sends 2, while builder 3 sends 3 whatever is saved.
                if (verifyType == 0) verifyType = VerifyConfig.get().verifyType
                var isVertical = builder.vertical

                // 是否需要将竖屏改成横屏
                // 注意这里已经在横屏了,不存在改成横屏这里,判断一下是否要换成竖屏
                isVertical = isVertical ?: VerifyConfig.get().isVertical

                val voiceId = builder.voiceId

                VerifyConfig.get().setTempPostTime(builder.postResultType)

                // 启动验证框
                val intent = Intent(activity, AgeVerifyActivity::class.java)
                intent.putExtra("TITLE", builder.title)
                intent.putExtra("PLACE", builder.place)
                intent.putExtra("IS_VERTICAL", isVertical)
                intent.putExtra("CLOSE_ROTATE", false)
                intent.putExtra("REQUEST_CODE", builder.requestCode)
                intent.putExtra("FORCE_SHOW", builder.forceShow)
                intent.putExtra("TITLE_KIND", builder.titleKind)
                intent.putExtra("VERIFY_TYPE", verifyType)
                intent.putExtra("REQUEST_VOICE", builder.requestVoice)
                intent.putExtra("REQUEST_EXTRA", builder.extra)


                // A positive voice id saved in the config overrides the builder's; e.g. saved 0
                // and builder 7 sends 7, saved 5 and builder 7 sends 5.
                intent.putExtra("VOICE_ID",
                    if (VerifyConfig.get().voiceId > 0) VerifyConfig.get().voiceId else voiceId)
                analysisListenerImp.setFrom(builder.place)
                if (activity == null) {
                    BBHelper.getAppContext().startActivity(intent)
                } else {
                    val requestCode = builder.requestCode
                    // A negative request code launches without expecting a result; zero or above
                    // uses startActivityForResult so the caller's onActivityResult receives this
                    // code. Both paths pass 0, 0 to overridePendingTransition, which switches off
                    // the transition animation.
                    if (requestCode < 0) {
                        activity.startActivity(intent)
                        activity.overridePendingTransition(0, 0)
                    } else {
                        activity.startActivityForResult(intent, requestCode)
                        activity.overridePendingTransition(0, 0)
                    }
                }

            }
        } catch (e: Exception) {
            // Any exception raised before the launch is posted reports failure through
            // VerifyResultManager and returns false.
            e.printStackTrace()
            VerifyResultManager.onVerifyFail()
            return false
        }
        return true
    }

    override fun updateLastUnlockTime() {
        // Records the current epoch time in milliseconds as the last unlock time in VerifyConfig.
        VerifyConfig.get().setLastUnLockTime(System.currentTimeMillis())
    }

    /**
     * Module lookup hands out the same singleton that get() creates.
     */
    override fun getModuleImpl() = get()

    override fun desc() = "验证框"

    override fun getModuleName() = "SDK_VerifyFormManager"

    override fun getVersionCode() = 40319

    override fun getVersionName() = "4.3.19"

    override fun listDependencies(): Array<String> {
        return arrayOf()
    }

    override fun release() {

    }
}
