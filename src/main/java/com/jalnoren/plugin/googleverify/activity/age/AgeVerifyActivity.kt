/*
 * Shows a numeric keypad dialog that asks for a birth year. It passes when the implied age lies
 * between a minimum (from the intent, default 16) and 200. handleIntent reads the launch extras,
 * initData plays the prompt voice through the view model and logs the show, and initialize
 * inflates the landscape stub and wires the keys. Each key click is throttled and forwarded to the
 * input view, whose completion callback checks the year and closes with 1 on success. A wrong year
 * shakes the dialog, clears the input and counts toward the configured error limit, which starts a
 * lock and closes with -1.
 */
package com.jalnoren.plugin.googleverify.activity.age

import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.jalnoren.plugin.googleverify.R
import com.jalnoren.plugin.googleverify.widget.AgeVerifyInputTextView
import com.jalnoren.utils.SoundUtil
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.verify.VerifyConfig
import com.ralbetec.jalnoren.verify.activity.ViewModelActivity
import com.ralbetec.jalnoren.verify.base.analytics.Analytics
import com.ralbetec.jalnoren.verify.base.manager.VerifyShaJiaManager
import com.superdo.magina.autolayout.AutoLayout
import jonathanfinerty.once.Once
import java.util.Calendar

/**
 * Description：年龄验证的纯数字输入类型Activity
 */
open class AgeVerifyActivity : ViewModelActivity<AgeVerifyViewModel>(), View.OnClickListener {

    companion object {
        private const val logTag = "AgeVerifyActivity"
        private const val keyAge = "KEY_AGE"
        /**
         * Upper bound for the computed age, so years more than 200 before the current year are
         * rejected.
         */
        private const val maxAge = 200
        private const val defaultAge = 16
        // 抖动间隔次数
        private const val shakeThreshold = 3
    }

    // 计数器
    private var shakeCount = 0

    private var verifyType = 0

    private var inputView: AgeVerifyInputTextView? = null

    private var rootView: View? = null

    private var contentView: View? = null

    private var titleKind = 0
    private var currentYear = 0
    private var requestVoice = false
    private var voiceId = 0
    /**
     * Minimum accepted age, read from the KEY_AGE extra; showVerify does not put that key, so
     * launches from it use 16.
     */
    private var age = 0
    private val pageId = ""
    /**
     * Counts every complete entry, including correct and non-numeric ones, and is not reset in
     * this class. The lock fires on the numeric wrong entry at which it reaches VerifyConfig's
     * maxErrorTime.
     */
    private var errorCount = 0


    private var requestCode = 0

    override fun getLayout(): Int {
        return R.layout.bb_verify_activity_age_input
    }

    override fun handleIntent() {
        super.handleIntent()
        // Defaults when an extra is missing: verify type 1, title kind 0, request code 272, voice
        // requested, voice id -1, minimum age 16.
        verifyType = intent.getIntExtra("VERIFY_TYPE", 1)
        titleKind = intent.getIntExtra("TITLE_KIND", 0)
        requestCode = intent.getIntExtra("REQUEST_CODE", 272)
        requestVoice = intent.getBooleanExtra("REQUEST_VOICE", true)
        voiceId = intent.getIntExtra("VOICE_ID", -1)
        age = intent.getIntExtra(keyAge, defaultAge)
    }

    override fun initData() {
        // Read once per launch; every age check in this dialog uses this year.
        currentYear = Calendar.getInstance()[Calendar.YEAR]
        // vm设置语音
        viewModel?.setRequestVoice(requestVoice)
        // The voice id must be set before onVerifyType, which reads it to decide whether anything
        // plays.
        viewModel?.setVoiceId(voiceId)
        // 播放语音
        viewModel?.onVerifyType(titleKind)
        // 埋点
        Analytics.get().onVerifyShow(verifyType, requestCode, titleKind)
        // 记录展示
        VerifyShaJiaManager.get().recordShow(pageId)
    }

    override fun initialize() {
        // Inflated first because every helper below looks its views up in contentView, and most of
        // them skip their work when it is null.
        contentView = findViewById<ViewStub>(R.id.verify_type_select_landscape).inflate()
        bindClickListeners()
        bindContentText()
        styleTips()
        applyInputLineStyle()
        initInputView()
    }

    /**
     * Does not call super, so back closes the dialog only through closeVerify with -1, after
     * logging a cancel.
     */
    override fun onBackPressed() {
        Analytics.get().cancel(verifyType, requestCode, titleKind)
        closeVerify(-1)
    }

    override fun onClick(v: View) {
        // 点击频率限制在500毫秒之内，防止快速点击多次
        if (Once.beenDone(500L, logTag)) {
            return
        }
        // Marked after the check so this click is not blocked by its own mark; any further click
        // within 500 ms returns early.
        Once.markDone(logTag)
        val id = v.id
        // The close button logs the cancel, records the click and closes with -1, without the key
        // click sound; every other id is handled as a keypad key.
        if (id == R.id.verify_ic_close) {
            Analytics.get().cancel(verifyType, requestCode, titleKind)
            VerifyShaJiaManager.get().recordClick("关闭弹窗", pageId)
            closeVerify(-1)
            return
        }
        BBSoundUtil.get().playClickSound()
        if (inputView != null) {
            // The input view receives the clicked view id, and complete entries come back through
            // the listener set in initInputView.
            inputView!!.onKeyPressed(id)
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.get().viewActivating("验证框")
    }

    /**
     * Makes this activity the click listener of the close button and of the ten digit keys plus
     * delete; keys missing from the layout are skipped.
     */
    private fun bindClickListeners() {
        val content = contentView ?: return
        val close = content.findViewById<View>(R.id.verify_ic_close)
        BBAnimatorUtil.setClickScaleAndSound(close)
        close.setOnClickListener(this)
        var view = content.findViewById<View>(R.id.numberLayoutOne)
        if (view != null) {
            view.setOnClickListener(this)
        }
        view = content.findViewById(R.id.numberLayoutTwo)
        if (view != null) {
            view.setOnClickListener(this)
        }
        view = content.findViewById(R.id.numberLayoutThree)
        if (view != null) {
            view.setOnClickListener(this)
        }
        view = content.findViewById(R.id.numberLayoutFour)
        if (view != null) {
            view.setOnClickListener(this)
        }
        view = content.findViewById(R.id.numberLayoutFive)
        if (view != null) {
            view.setOnClickListener(this)
        }
        view = content.findViewById(R.id.numberLayoutSix)
        if (view != null) {
            view.setOnClickListener(this)
        }
        view = content.findViewById(R.id.numberLayoutSeven)
        if (view != null) {
            view.setOnClickListener(this)
        }
        view = content.findViewById(R.id.numberLayoutEight)
        if (view != null) {
            view.setOnClickListener(this)
        }
        view = content.findViewById(R.id.numberLayoutNine)
        if (view != null) {
            view.setOnClickListener(this)
        }
        view = content.findViewById(R.id.numberLayoutZero)
        if (view != null) {
            view.setOnClickListener(this)
        }
        view = content.findViewById(R.id.numberLayoutDelete)
        if (view != null) {
            view.setOnClickListener(this)
        }
    }

    private fun applyInputLineStyle() {
        val line = contentView?.findViewById<View>(R.id.verify_input_line)
        if (line != null) {
            val radius = 2f
            ShapeBuilder.create().radius(radius)
                .solid(R.color.input_under_line)
                .build(line)
        }
    }

    private fun applyLineSpacing(sizeUnits: Int, view: TextView) {
        val spacing = (sizeUnits * AutoLayout.getUnitSize()).toInt()
        val base = view.paint.getFontMetricsInt(null)
        if (spacing != base) {
            val add = spacing - base.toFloat()
            val multi = 1f
            view.setLineSpacing(add, multi)
        }
    }

    private fun bindContentText() {
        try {
            val hqyVerifyTxtContentPart2 = getString(R.string.hqy_verify_txt_content_part_2)
            val tv = contentView?.findViewById<TextView>(R.id.verify_txt_content)
            tv?.text = hqyVerifyTxtContentPart2
            tv?.paint?.isFakeBoldText = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Prefixes the tips text with a red asterisk whose span covers only that one character; on an
     * exception the stack trace is printed and the text is left as it was.
     */
    private fun styleTips() {
        try {
            val view = contentView?.findViewById<TextView>(R.id.verify_txt_tips)
            val origin = view?.text
            val builder = SpannableStringBuilder()
            val mark = SpannableString("*")
            val color = Color.parseColor("#F96464")
            mark.setSpan(ForegroundColorSpan(color), 0, mark.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(mark)
            builder.append(origin)
            view?.text = builder
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shakeRoot() {
        // The root view is looked up on the first shake and reused afterwards.
        if (rootView == null) {
            rootView = contentView?.findViewById<View>(R.id.verify_root)
        }
        // 创建对象的移动动画
        val animator = ObjectAnimator.ofFloat(rootView,
            View.TRANSLATION_X, -10f, 10f, 0f)
        // 时长0.1秒
        animator.duration = 100
        // 运行动画
        animator.start()
    }

    // 每次输错都抖动并清空输入，累计三次播放提示音
    private fun onWrongInput() {
        // Every wrong entry shakes and clears the input, but the sound plays only on every third
        // one, e.g. entries 3 and 6, because the counter returns to 0 when it reaches the
        // threshold.
        shakeCount++
        shakeRoot()
        clearInput()
        if (shakeCount >= shakeThreshold) {
            shakeCount = 0
            SoundUtil.get().playEffect(R.raw.bb_verify_show)
        }
    }

    private fun clearInput() {
        inputView?.reset()
    }

    override fun finish() {
        super.finish()
        // Sound effects loaded through SoundUtil are released whenever the activity finishes,
        // whatever path closed it.
        SoundUtil.get().releaseEffect()
    }

    // 输入完整后，根据输入的出生年份校验年龄
    private fun initInputView() {
        inputView = contentView?.findViewById(R.id.verify_input_txt)
        inputView?.setOnInputListener(object : AgeVerifyInputTextView.OnInputListener {
            override fun onInputChanged(year: String, complete: Boolean) {

                if (complete) {
                    // 输入完整后自动验证
                    try {
                        errorCount += 1
                        // A non-numeric entry throws here and goes to the catch, which treats it
                        // as wrong but does not check the error limit.
                        val birthYear = year.toInt()
                        // 当前年份减去出生年份即为年龄
                        val parentAge: Int = currentYear - birthYear
                        // Inclusive range check. With minimum 16, a year 16 before the current one
                        // gives 16 and passes, a year 15 before fails, and a future year gives a
                        // negative age and fails.
                        val avail = parentAge in age..maxAge
                        if (avail) {
                            Analytics.get().onVerifySuccess(
                                verifyType, requestCode, titleKind)
                            Analytics.get().onClickRight(
                                verifyType, requestCode, titleKind)
                            // Only this request code also logs the traffic success event.
                            if (requestCode == 276) {
                                Analytics.get().trafficVerifySuccess()
                            }
                            closeVerify(1)
                            VerifyShaJiaManager.get().recordClick("验证成功", pageId)
                        } else {
                            onWrongInput()
                            Analytics.get().onClickError(
                                verifyType, requestCode, titleKind)
                            // Reaching the error limit logs the lock and a failure click, starts
                            // the lock and closes the dialog as failed.
                            if (errorCount >=
                                VerifyConfig.get().maxErrorTime) {
                                Analytics.get().onLock(
                                    verifyType, requestCode, titleKind)
                                VerifyShaJiaManager.get().recordClick("验证失败", pageId)
                                // Lock start time in epoch milliseconds; while VerifyConfig
                                // reports isLock, showVerify refuses and shows the too-many-errors
                                // toast.
                                VerifyConfig.get().setLockTime(System.currentTimeMillis())
                                closeVerify(-1)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onWrongInput()
                    }
                }
            }
        })
    }
}
