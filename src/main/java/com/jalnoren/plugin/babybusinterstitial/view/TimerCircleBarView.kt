/*
 * Draws a countdown ring: a full background circle, with a progress arc that starts at the top and
 * grows clockwise until it closes the circle. configure must run first, because it sets the
 * drawing bounds, the stroke widths, the total tick count and the listener. startTimer then drives
 * an RxJava interval of 20 ticks per second on the main thread, and each tick recomputes the sweep
 * angle and redraws. The listener gets onTick once per full second and onCompleted at the end.
 * pauseTimer stops the interval and keeps the progress, so the next startTimer resumes from there.
 */
package com.jalnoren.plugin.babybusinterstitial.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.jalnoren.plugin.babybusinterstitial.R
import com.jalnoren.utils.UIUtil
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.util.LayoutUtil
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 计时器控件
 */
class TimerCircleBarView : View {
    // 最终角度
    private var sweepAngle = 0f

    /**
     * initPaints styles both paints as anti-aliased strokes, and setupBounds sets their stroke
     * width.
     */
    private val progressPaint: Paint
    private val backgroundPaint: Paint

    /**
     * Stays null until configure runs, and until then onDraw draws nothing.
     */
    private var arcBounds: RectF? = null
    private var listener: TimerListener? = null

    // 动画频率
    private val ticksPerSecond = 20

    // 总帧数
    private var totalTicks: Int = 0

    // 进度
    private var tickCount: Int = 0

    // 已过去的进度
    private var elapsedTicks: Int = 0
    /**
     * Equals 360 divided by totalTicks, so a full run adds up to a closed circle, for example 5
     * seconds → 100 ticks → 3.6° per tick.
     */
    private var degreesPerTick: Float = 0f

    private var timerSubscription: Subscription? = null

    constructor(context: Context) : super(context) {
        this.progressPaint = Paint()
        this.backgroundPaint = Paint()
        this.initPaints()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.progressPaint = Paint()
        this.backgroundPaint = Paint()
        this.initPaints()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.progressPaint = Paint()
        this.backgroundPaint = Paint()
        this.initPaints()
    }

    /**
     * 为了精确计算转动帧率，times单位为秒
     */
    private fun setProgressNum(times: Int) {
        // Converts seconds to ticks and clears all progress, for example 5 seconds × 20 = 100
        // ticks.
        this.totalTicks = times * this.ticksPerSecond

        this.tickCount = 0

        this.elapsedTicks = 0
        this.degreesPerTick = 360.0f / this.totalTicks
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null || arcBounds == null) {
            return
        }
        // 背景
        canvas.drawArc(arcBounds!!, 0f, 360f, false, this.backgroundPaint)
        // 计时
        canvas.drawArc(arcBounds!!, -90f, sweepAngle, false, this.progressPaint)
    }


    /**
     * 暂停计时器
     */
    fun pauseTimer() {
        // tickCount is the number of ticks shown since the latest start. Adding it to
        // elapsedTicks makes the next start continue from there.
        timerSubscription?.unsubscribe()
        elapsedTicks += tickCount
        tickCount = 0
    }


    /**
     * 继续计时
     */
    fun startTimer() {
        // True only while a subscription exists and has not been unsubscribed, so calling
        // startTimer while the timer runs does nothing.
        val isOn: Boolean = if (this.timerSubscription != null) {
            !this.timerSubscription!!.isUnsubscribed
        } else {
            false
        }
        // For example, with 100 ticks and a pause after 30, the resumed run takes 70 more. It is 0
        // once the run is finished or when seconds was 0, and then no subscription is made.
        val remainingTicks = this.totalTicks - this.elapsedTicks
        if (!isOn && remainingTicks > 0) {
            // 1000 / 20 gives a period of 50 ms.
            val intervalMs = (1000f / this.ticksPerSecond).toLong()
            // interval restarts its count at 0 for each subscription, so onTick adds elapsedTicks
            // to continue the arc. take ends the run after exactly the remaining number of
            // delivered ticks.
            timerSubscription = Observable.interval(intervalMs, TimeUnit.MILLISECONDS)
                    .onBackpressureDrop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(remainingTicks) // onCompleted after N ticks
                    .subscribe(object : Observer<Long> {
                        override fun onNext(tick: Long) {
                            this@TimerCircleBarView.onTick(tick)
                        }

                        // An error is reported to the listener as completion, and the subscription
                        // is cleared so a later startTimer can subscribe again.
                        override fun onError(e: Throwable) {
                            this@TimerCircleBarView.listener?.onCompleted()
                            this@TimerCircleBarView.timerSubscription = null
                        }

                        override fun onCompleted() {
                            this@TimerCircleBarView.listener?.onCompleted()
                            this@TimerCircleBarView.timerSubscription = null
                        }
                    })
        }
    }

    private fun initPaints() {
        this.backgroundPaint.style = Paint.Style.STROKE
        this.backgroundPaint.color = UIUtil.getColor(R.color.plugin_jalnoren_interstitial_timer_bg)
        this.backgroundPaint.isAntiAlias = true


        this.progressPaint.style = Paint.Style.STROKE
        this.progressPaint.color = UIUtil.getColor(R.color.plugin_jalnoren_interstitial_timer_progress)
        this.progressPaint.isAntiAlias = true
    }


    /**
     * 配置大小和位置
     */
    fun configure(width: Float, height: Float, progressWidth: Float, seconds: Int, listener: TimerListener) {
        this.setupBounds(width, height, progressWidth)
        this.setProgressNum(seconds)
        this.listener = listener

    }

    /**
     * 圆环区域向内缩进半个线宽
     */
    private fun setupBounds(width: Float, height: Float, progressWidth: Float) {
        val unitSize = AutoLayout.getUnitSize()
        val inset = progressWidth * 0.5f
        // Insets the rectangle by half the stroke so the stroke stays inside the view. For
        // example, width 100, progressWidth 10 and unit size 2 give a rectangle from 10 to 190 px
        // with a 20 px stroke, whose outer edge reaches 0 and 200.
        this.arcBounds = RectF(inset * unitSize, inset * unitSize, (width - inset) * unitSize, (height - inset) * unitSize)
        LayoutUtil.adapterView4RL(this, width, height)
        this.backgroundPaint.strokeWidth = progressWidth * unitSize
        this.progressPaint.strokeWidth = progressWidth * unitSize
    }


    private fun onTick(tick: Long) {
        // The tick index is zero-based, so adding 1 gives the number of ticks delivered in this
        // run, which pauseTimer later folds into elapsedTicks.
        this.tickCount = tick.toInt() + 1
        val progress = this.elapsedTicks + tick + 1
        this.updateProgress(progress)
    }

    private fun updateProgress(progress: Long) {
        this.sweepAngle = this.degreesPerTick * progress
        // 每满一秒回调一次
        if (progress % this.ticksPerSecond.toLong() == 0L) {
            val elapsedSeconds = (progress / this.ticksPerSecond.toLong()).toInt()
            if (this.listener != null) {
                // 做UI 提示 动画
                this.listener!!.onTick(elapsedSeconds)
            }

        }
        // Requests a redraw so onDraw picks up the new sweepAngle.
        this.postInvalidate()
    }

    interface TimerListener {
        fun onTick(countSecond: Int)
        fun onCompleted()
    }
}
