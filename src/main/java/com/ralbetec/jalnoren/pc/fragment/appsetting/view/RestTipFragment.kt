/*
 * Shows and edits two groups of rest settings: an eye-care switch with three mutually exclusive
 * modes, and a night-rest switch with a sleep time and a wake-up time. initState reads the saved
 * values from SpUtil and RestTimeHelper into the views. The click handlers change the views and
 * write back to the same stores, which keeps views and storage in step. The eye-care mode is kept
 * as a string code ("1", "2", "3", or empty for none) that applyEyecareMode both renders and
 * saves. An account listener registered in onViewCreated reruns initState on each login change,
 * and onDestroy removes it.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import com.ralbetec.jalnoren.pc.core.manager.LoginManager
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.ralbetec.jalnoren.pc.core.utils.UIUtil
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.Keychain
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.FragmentResttipBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.SelectTimeInterface
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.ToastUtil

/**
 * 休息提醒
 *
 */
class RestTipFragment : BaseFragment<BasePresenter<*>>() {
    /**
     * Bound in onCreateView; every other method reads it, so none of them may run before the view
     * exists.
     */
    private lateinit var viewBinding: FragmentResttipBinding
    /**
     * Holds the single listener registered with AccountCallback so it can be removed later; null
     * while none is registered.
     */
    private var accountListener: IAccountListener? = null

    override fun onCreateView(inflater: LayoutInflater): View {
        viewBinding = FragmentResttipBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener so AccountCallback stops calling initState on this fragment
        // once it is destroyed.
        accountListener?.let {
            AccountCallback.removeAccountListener(it)
        }
        accountListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initState()
        initListeners()

        // Any login change rereads the whole state, so logging out drops a login-only mode back to
        // the recommended one (see initState).
        val accountListener = object : IAccountListener {
            override fun loginStateChange(isLogin: Boolean, isLoginStatusChange: Boolean) {
                initState()
            }
        }
        // Removes a listener left over from an earlier view of this same fragment, so a recreated
        // view never registers a second one.
        this.accountListener?.let {
            AccountCallback.removeAccountListener(it)
        }
        AccountCallback.addAccountListener(accountListener)
        this.accountListener = accountListener
    }

    private fun initState() {
        //夜间休息
        val restState = RestTimeHelper.getNightRestSwitch()
        viewBinding.nightRestCheckBox.isSelected = restState
        updateNightRestViews(restState)
        //休息时间
        viewBinding.sleepTimeText.text = RestTimeHelper.getSleepTime()
        //起床时间
        viewBinding.wakeTimeText.text = RestTimeHelper.getWakeUpTime()
        if (!LoginManager.isLogin()) {
            val colorStr = "（注册用户专享：帮您提醒在玩产品的宝宝按时吃饭/午休/刷牙）"
            val colorSpanStr = SpannableStringBuilder(colorStr)
            //前景色
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_red))
            //为指定位置字符串前景色
            colorSpanStr.setSpan(colorSpan, 1, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // The switch is stored as "1" for on; any other value, including the default "0", means
        // off.
        val status = "1" == SpUtil.getString(Keychain.PC_EYECAREREST, "0")
        viewBinding.eyecareCheckBox.isSelected = status
        viewBinding.recommendedModel.updateEnabled(status)
        viewBinding.outdoorModel.updateEnabled(status)
        viewBinding.sleepingModel.updateEnabled(status)

        if (status) {
            // 护眼模式
            val model = SpUtil.getString(Keychain.PC_EYECAREMODEL, "1")
            // Logged-out users are shown mode "1" even when "2" or "3" is stored. Because
            // applyEyecareMode saves its argument, the stored mode is then overwritten: a stored
            // "3" with no login becomes "1". TextUtils.isEmpty also covers null, so model!! is
            // only reached with a non-empty value.
            if (TextUtils.isEmpty(model) || !LoginManager.isLogin()) {
                applyEyecareMode("1")
            } else {
                applyEyecareMode(model!!)
            }
        } else {
            // The empty code clears all three selections, and that empty code is what gets saved
            // as the mode.
            applyEyecareMode("")
        }
    }

    private fun initListeners() {
        viewBinding.eyecareCheckBox.setOnClickListener { v: View? ->
            BBSoundUtil.get().playClickSound()
            toggleEyecare()
        }
        viewBinding.recommendedModel.setOnClickListener { v: View? ->
            BBSoundUtil.get().playClickSound()
            // Recommended mode needs no login and has no double-click guard, unlike the outdoor
            // and nap handlers.
            if (viewBinding.recommendedModel.isEyecareEnabled) {
                // modelSelected is read before applyEyecareMode changes it, so the toast appears
                // only when switching into this mode, not when tapping it again.
                if (!viewBinding.recommendedModel.modelSelected) {
                    ToastUtil.showToastShort("推荐模式已打开，退出家长中心即可查看护眼效果")
                }
                // 推荐模式
                applyEyecareMode("1")
            } else {
                ToastUtil.showToastShort("请打开护眼模式")
            }
        }
        // The outdoor and nap handlers play their own click sound, after the double-click check.
        viewBinding.outdoorModel.setOnClickListener { v: View? -> onOutdoorModeClick() }
        //助眠模式
        viewBinding.sleepingModel.setOnClickListener { v: View? -> onNapModeClick() }
        //启用夜间休息
        viewBinding.nightRestCheckBox.setOnClickListener { v: View? ->
            BBSoundUtil.get().playClickSound()
            toggleNightRest()
        }
        //休息时间
        viewBinding.sleepTimeText.setOnClickListener { v: View? ->
            BBSoundUtil.get().playClickSound()
            showSleepTimePicker()
        }
        //起床时间
        viewBinding.wakeTimeText.setOnClickListener { v: View? ->
            BBSoundUtil.get().playClickSound()
            showWakeUpTimePicker()
        }
    }

    private fun toggleEyecare() {
        // The new state is the inverse of the view's current selection, so the checkbox view
        // itself is the source of truth for the toggle.
        val status = !viewBinding.eyecareCheckBox.isSelected
        viewBinding.eyecareCheckBox.isSelected = status
        viewBinding.recommendedModel.updateEnabled(status)
        viewBinding.outdoorModel.updateEnabled(status)
        viewBinding.sleepingModel.updateEnabled(status)
        if (status) {
            // Turning eye care on always selects mode "1", not the previously saved mode. The
            // toast is skipped when recommended was already shown as selected.
            if (!viewBinding.recommendedModel.modelSelected) {
                ToastUtil.showToastShort("默认模式已打开，退出家长中心即可查看护眼效果")
            }
            SpUtil.putString(Keychain.PC_EYECAREREST, "1")
            applyEyecareMode("1")
        } else {
            SpUtil.putString(Keychain.PC_EYECAREREST, "0")
            applyEyecareMode("")
        }
    }

    /**
     * Renders a mode code as exactly one selected view, or none for any other code, then saves the
     * code unchanged under PC_EYECAREMODEL. An unknown code is therefore saved while nothing is
     * shown selected.
     */
    private fun applyEyecareMode(model: String) {
        when (model) {
            "1" -> {
                viewBinding.recommendedModel.updateSelected(true)
                viewBinding.outdoorModel.updateSelected(false)
                viewBinding.sleepingModel.updateSelected(false)
            }
            "2" -> {
                viewBinding.recommendedModel.updateSelected(false)
                viewBinding.outdoorModel.updateSelected(true)
                viewBinding.sleepingModel.updateSelected(false)
            }
            "3" -> {
                viewBinding.recommendedModel.updateSelected(false)
                viewBinding.outdoorModel.updateSelected(false)
                viewBinding.sleepingModel.updateSelected(true)
            }
            else -> {
                viewBinding.recommendedModel.updateSelected(false)
                viewBinding.outdoorModel.updateSelected(false)
                viewBinding.sleepingModel.updateSelected(false)
            }
        }
        SpUtil.putString(Keychain.PC_EYECAREMODEL, model)
    }

    private fun onOutdoorModeClick() {
        // A click that ClickUtils judges too soon after the previous one is dropped before any
        // sound or state change.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        BBSoundUtil.get().playClickSound()
        if (viewBinding.outdoorModel.isEyecareEnabled) {
            // This mode requires login. A logged-out user only gets a toast and the login flow;
            // after login, the account listener reruns initState, which does not select this mode
            // by itself.
            if (LoginManager.isLogin()) {
                if (!viewBinding.outdoorModel.modelSelected) {
                    ToastUtil.showToastShort("户外模式已打开，退出家长中心即可查看护眼效果")
                }
                applyEyecareMode("2")
            } else {
                ToastUtil.showToastShort("使用该模式请先登录")
                // When the fragment has no activity, the toast still shows but no login is
                // started.
                activity?.let {
                    LoginManager.login(it, LoginManager.FROM_EYE_REST)
                }
            }
        } else {
            ToastUtil.showToastShort("请打开护眼模式")
        }
    }

    /**
     * Same flow as onOutdoorModeClick, but it targets the sleeping view and code "3".
     */
    private fun onNapModeClick() {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        BBSoundUtil.get().playClickSound()
        if (viewBinding.sleepingModel.isEyecareEnabled) {
            if (LoginManager.isLogin()) {
                if (!viewBinding.sleepingModel.modelSelected) {
                    ToastUtil.showToastShort("助眠模式已打开，退出家长中心即可查看护眼效果")
                }
                applyEyecareMode("3")
            } else {
                ToastUtil.showToastShort("使用该模式请先登录")
                activity?.let {
                    LoginManager.login(it, LoginManager.FROM_EYE_REST)
                }
            }
        } else {
            ToastUtil.showToastShort("请打开护眼模式")
        }
    }

    private fun toggleNightRest() {
        val status = !viewBinding.nightRestCheckBox.isSelected
        viewBinding.nightRestCheckBox.isSelected = status
        updateNightRestViews(status)
        // The toast is shown before the switch is saved through RestTimeHelper.
        ToastUtil.showToastShort(if (status) "夜间休息已开启" else "夜间休息已关闭")
        RestTimeHelper.setNightRestSwitch(status)
    }

    /**
     * The description labels and both time fields follow the switch. Disabled views ignore taps,
     * so the time pickers open only while night rest is on.
     */
    private fun updateNightRestViews(status: Boolean) {
        if (status) {
            viewBinding.restDescribeText.isEnabled = true
            viewBinding.restUptimeText.isEnabled = true
            viewBinding.wakeTimeText.isEnabled = true
        } else {
            viewBinding.restDescribeText.isEnabled = false
            viewBinding.restUptimeText.isEnabled = false
            viewBinding.wakeTimeText.isEnabled = false
        }
        viewBinding.sleepTimeText.isEnabled = status
    }

    /**
     * Does nothing when the fragment has no context, for example while detached.
     */
    private fun showWakeUpTimePicker() {
        context?.let { context ->
            val timeIntervalArr = RestTimeHelper.WEAKUP_TIME
            val selectHeight = viewBinding.wakeTimeText.bottom
            val selectText = viewBinding.wakeTimeText.text.toString()
            val pop = TimeSelectPopupWindow(context, timeIntervalArr, selectHeight, selectText)
            // Anchors the popup under the wake-up time field, 2 dp lower.
            pop.showAsDropDown(
                viewBinding.wakeTimeText,
                0, UIUtil.dp2px(context, 2)
            )
            pop.setSelectTimeInterface(object : SelectTimeInterface{
                // Shows the picked value, saves it through RestTimeHelper, reports it to analytics
                // under the key "net", then closes the popup.
                override fun selectTime(values: String) {
                    viewBinding.wakeTimeText.text = values
                    RestTimeHelper.setWakeUpTime(values)
                    AiolosAnalysisManager.getInstance().setCS("net", values)
                    pop.dismiss()
                }
            })
            pop.update()
        }
    }

    /**
     * Same flow as showWakeUpTimePicker, but it uses the SLEEP_TIME list, the sleep time field and
     * the analytics key "nst".
     */
    private fun showSleepTimePicker() {
        context?.let { context ->
            val timeIntervalArr = RestTimeHelper.SLEEP_TIME
            val selectHeight = viewBinding.sleepTimeText.bottom
            val selectText = viewBinding.sleepTimeText.text.toString()
            val pop = TimeSelectPopupWindow(context, timeIntervalArr, selectHeight, selectText)
            pop.showAsDropDown(
                viewBinding.sleepTimeText,
                0, UIUtil.dp2px(context, 2)
            )
            pop.setSelectTimeInterface(object : SelectTimeInterface{
                override fun selectTime(values: String) {
                    viewBinding.sleepTimeText.text = values
                    RestTimeHelper.setSleepTime(values)
                    AiolosAnalysisManager.getInstance().setCS("nst", values)
                    pop.dismiss()
                }
            })
            pop.update()
        }
    }

}
