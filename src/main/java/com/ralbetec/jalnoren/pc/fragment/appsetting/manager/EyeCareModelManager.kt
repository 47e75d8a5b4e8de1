package com.ralbetec.jalnoren.pc.fragment.appsetting.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.pc.core.manager.LoginManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import java.util.Calendar

/**
 * Desc ：护眼模式管理器
 */
object EyeCareModelManager {

    interface EyeCareModel {
        companion object {
            /**
             * 默认模式
             */
            const val DEFAULT_MODE = "1"

            /**
             * 外出模式
             */
            const val OUTDOOR_MODE = "2"

            /**
             * 睡前模式
             */
            const val SLEEPING_MODE = "3"
        }
    }

    /**
     * It is keyed by activity.toString(), which gives one mask per live Activity instance; entries
     * are removed on destroy.
     */
    private val maskWidgets = hashMapOf<String, EyeCareMaskWidget>()


    /**
     * 显示指定eyeCareModel
     */
    fun show(activity: Activity, eyeCareModel: String) {
        // Repeated calls on the same activity reuse the existing mask and only refresh its mode
        // and alpha.
        val key = activity.toString()
        var maskWidget = maskWidgets[key]
        if (maskWidget == null) {
            maskWidget = EyeCareMaskWidget(activity)
            maskWidgets[key] = maskWidget
        }
        maskWidget.show(eyeCareModel)
    }

    /**
     * 指定activity资源mask暂停刷新
     */
    fun pause(activity: Activity) {
        val key = activity.toString()
        val maskWidget = maskWidgets[key] ?: return
        maskWidget.pauseTimer()
    }

    /**
     * 指定activity资源mask开始刷新
     */
    fun resume(activity: Activity) {
        val key = activity.toString()
        val maskWidget = maskWidgets[key] ?: return
        maskWidget.startTimer()
    }

    fun hide(activity: Activity) {
        val key = activity.toString()
        val maskWidget = maskWidgets[key] ?: return
        maskWidget.hide()
    }

    /**
     * 指定activity资源mask释放
     */
    fun destroy(activity: Activity) {
        val key = activity.toString()
        val maskWidget = maskWidgets.remove(key) ?: return
        maskWidget.destroy()
    }

    /**
     * Destroys every mask and empties the map; the lifecycle callbacks stay registered.
     */
    fun destroy() {
        maskWidgets.forEach {
            it.value.destroy()
        }
        maskWidgets.clear()
    }


    /**
     * Ties masks to lifecycle: timers stop on stop, restart on resume, and masks are released on
     * destroy, so no timer outlives its activity.
     */
    private val activityLifecycleObserver = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            destroy(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityStopped(activity: Activity) {
            pause(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityResumed(activity: Activity) {
            resume(activity)
        }
    }

    /**
     * It registers once when the object is first accessed; activities started before that point
     * get no callbacks until they next resume or stop.
     */
    init {
        (BBHelper.getAppContext().applicationContext as Application).registerActivityLifecycleCallbacks(
            activityLifecycleObserver
        )
    }

    /**
     * 护眼遮罩组件
     */
    class EyeCareMaskWidget(activity: Activity) {
        private val maskView: View =
            ImageView(activity)

        init {
            // The mask is added above the whole content view and fills it; it is removed again
            // only by destroy().
            activity.addContentView(
                maskView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }

        /**
         * 刷新当前的活动蒙层透明度
         */
        private val timerTask = Runnable {
            try {
                val imageView: ImageView = maskView as ImageView
                imageView.alpha = calculateAlpha()
                // Re-arms itself for the following hour, so after the first post the alpha is
                // refreshed once every hour.
                startTimer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 计算透明度
         */
        private fun calculateAlpha(): Float {
            val calender = Calendar.getInstance()
            calender.timeInMillis = System.currentTimeMillis()
            val hourOfDay = calender[Calendar.HOUR_OF_DAY]
            // Alpha by hour: 0-4 gives 0.4, 5 gives 0.3, 6-11 gives 0 to 0.083, 12-17 gives 0.1 to
            // 0.183, 18-19 gives 0.2 or 0.25, and 20-23 gives 0.3 to 0.375. For example, at 21h
            // the value is 0.3+0.025=0.325.
            val alpha = when {
                hourOfDay < 5 -> {
                    0.4f
                }
                hourOfDay < 6 -> {
                    0.3f
                }
                hourOfDay < 12 -> {
                    val extra = (hourOfDay - 6) * 0.0166f
                    0f + extra
                }
                hourOfDay < 18 -> {
                    val extra = (hourOfDay - 12) * 0.0166f
                    0.1f + extra
                }
                hourOfDay < 20 -> {
                    val extra = (hourOfDay - 18) * 0.05f
                    0.2f + extra
                }
                else -> {
                    val extra = (hourOfDay - 20) * 0.025f
                    0.3f + extra
                }
            }
            LogUtil.e("护眼遮罩透明度 $alpha")
            return alpha
        }

        /**
         * 根据类型获取背景色资源
         */
        private fun getBackgroundColorRes(eyeCareModel: String): Int {
            // An empty mode or a logged-out user always gets the recommended colour, whatever mode
            // is passed.
            return if (TextUtils.isEmpty(eyeCareModel) || !LoginManager.isLogin()) {
                R.color.color_eyecare_model_recommended
            } else {
                when (eyeCareModel) {
                    EyeCareModel.DEFAULT_MODE -> R.color.color_eyecare_model_recommended
                    EyeCareModel.OUTDOOR_MODE -> R.color.color_eyecare_model_outdoor
                    EyeCareModel.SLEEPING_MODE -> R.color.color_eyecare_model_sleeping
                    else -> R.color.color_eyecare_model_recommended//默认给1
                }
            }
        }

        /**
         * 开启定时任务，在下一个整点刷新
         */
        fun startTimer() {
            // A hidden mask schedules nothing, so a resume after hide() leaves it idle.
            if (maskView.visibility != View.VISIBLE) {
                return
            }
            try {
                // This removes any pending post first so that only one task is queued.
                maskView.removeCallbacks(timerTask)
                val calender = Calendar.getInstance()
                calender.timeInMillis = System.currentTimeMillis()
                val minute = calender[Calendar.MINUTE]
                // It fires at the next full hour, seconds ignored. For example, at minute 45 it
                // waits (60-45)*60*1000 = 900000 ms. At minute 0 it waits a full hour.
                val delay = ((60 - minute) * 60 * 1000).toLong()
                maskView.postDelayed(timerTask, delay)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 展示Mask
         */
        fun show(eyeCareModel: String) {
            try {
                // The alpha is set before the mask becomes visible, so it never shows with a stale
                // value.
                maskView.alpha = calculateAlpha()
                maskView.setBackgroundResource(
                    getBackgroundColorRes(
                        eyeCareModel
                    )
                )
                if (maskView.visibility == View.GONE) {
                    maskView.visibility = View.VISIBLE
                }
                startTimer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun pauseTimer() {
            try {
                maskView.removeCallbacks(timerTask)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun hide() {
            pauseTimer()
            maskView.visibility = View.GONE
        }

        fun destroy() {
            // The timer must be cancelled before removal; otherwise the task would keep re-posting
            // on a detached view.
            pauseTimer()
            val parent = maskView.parent
            if (parent is ViewGroup) {
                parent.removeView(maskView)
            }
        }
    }
}
