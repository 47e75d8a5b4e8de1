/*
 * Runs one resend countdown on a Handler and keeps in-memory send counts per code type.
 * startCountdown stores the callback and posts countDown, which reports "N s" once a second until
 * curTime reaches 0. At 0 it reports that a code can be requested and resets to 60. stopCountdown
 * jumps straight to that end tick, and release drops the callback and any pending tick.
 */
package com.ralbetec.jalnoren.overseas.account.core.helper

import android.os.Handler

import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.overseas.account.core.R

import java.util.HashMap

/**
 * Describe: 发送验证码助手类
 */
object SendCodeHelper {

    private const val MAX_TIME = 60
    private var changeCodeText: ((canGetCode: Boolean, codeText: String) -> Unit)? = null

    /**
     * key:验证码类型
     * value:验证码发送次数
     */
    private val codeTypeCountMap = HashMap<Int, Int>()

    private var curTime = MAX_TIME
    /**
     * The no-argument Handler binds to the looper of the thread that first initialises this
     * object, so ticks and callbacks run there.
     */
    private val handler = Handler()

    private val runnable = Runnable { countDown() }

    private fun countDown() {
        changeCodeText?.run {
            // 0 不能获取验证码
            if (curTime == 0) {
                // 1 可以获取验证码
                invoke(true, BBHelper.getAppContext().getString(R.string.account_overseas_captcha_send))
                // 60 初始
                curTime = MAX_TIME
            } else {
                // Starting from 60, the callback sees "60 s", "59 s" … "1 s" one second apart; the
                // next tick finds 0 and re-enables sending.
                invoke(false, "${curTime} s")
                curTime--
                handler.postDelayed(runnable, 1000)
            }

        }
    }

    fun getCodeCount(type: Int): Int {
        // Types never passed to addCodeCount report 0.
        return codeTypeCountMap[type] ?: 0
    }

    fun addCodeCount(type: Int) {
        codeTypeCountMap[type] = getCodeCount(type) + 1
    }

    fun startCountdown(changeCodeText: (canGetCode: Boolean, codeText: String) -> Unit): Boolean {
        // 60 初始
        curTime = MAX_TIME
        this.changeCodeText = changeCodeText
        // 先移除上一次执行的任务
        handler.removeCallbacks(runnable)
        // 0 不能获取验证码
        if (curTime != 0) {
            handler.post(runnable)
        }
        return curTime != MAX_TIME
    }

    /**
     * False right after a start until the first tick has decremented 60 to 59, and false again
     * once the end tick resets to 60.
     */
    fun isRunning(): Boolean {
        // 1--->59 启动
        return curTime in 1 until MAX_TIME
    }

    fun stopCountdown() {
        // 0 不能获取验证码
        if (curTime != 0) {
            // 停止
            curTime = 0
            handler.removeCallbacks(runnable)
            // Posting with curTime at 0 makes the callback report at once that a code can be sent,
            // and curTime is reset to 60.
            handler.post(runnable)
        }
    }

    fun release() {
        // 60 初始
        curTime = MAX_TIME
        handler.removeCallbacks(runnable)
        changeCodeText = null
    }

}
