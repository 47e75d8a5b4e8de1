/*
 * Shows and edits the allowed use time and rest time, either as one daily pair or as separate
 * weekday and weekend pairs. The left and right tabs follow the stored RestTimeHelper.isTSDaily
 * choice, and the right tab can only be chosen by a logged-in user. Each seek bar's progress is an
 * index into RestTimeHelper.USETIME or RESTTIME, and the value at that index is written back
 * through RestTimeHelper. When a value actually changes it is also reported to
 * AiolosAnalysisManager under "eut" or "ert". onViewCreated registers the account listener and the
 * click and seek handlers, onResume restores the stored state, and onDestroy unregisters the
 * listener.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import com.ralbetec.jalnoren.pc.core.manager.LoginManager
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.FragmentTimeconventionBinding
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.ToastUtil
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * The presenter type is left as a wildcard; everything shown here reads and writes RestTimeHelper
 * directly.
 */
class TimeConventionFragment : BaseFragment<BasePresenter<*>>() {

    private lateinit var binding: FragmentTimeconventionBinding

    /**
     * Stays false until the first onResume has loaded the stored times, so the seek listeners
     * ignore the progress changes made during setup and do not write or log them. It is never set
     * back to false.
     */
    private var resumed = false
    /**
     * The listener is kept so it can be unregistered in onDestroy, and replaced if onViewCreated
     * runs again.
     */
    private var accountListener: IAccountListener? = null
    // 是否为工作日模式（true=工作日, false=周末）
    private var isWeekdayMode = true

    /**
     * The binding is assigned here, and onViewCreated, onResume and every listener depend on it
     * being set first.
     */
    override fun onCreateView(inflater: LayoutInflater): View {
        binding = FragmentTimeconventionBinding.inflate(inflater)
        return binding.scrollRoot
    }

    override fun onResume() {
        super.onResume()
        // The login hint is hidden for logged-in users and shown otherwise.
        binding.loginInfoText?.visibility = if (AccountManager.getUserData().isLogin) View.GONE else View.VISIBLE
        
        // Restore state
        val isDaily = RestTimeHelper.isTSDaily
        // A stored daily setting selects the left tab, and a non-daily one selects the right tab.
        updateTabState(isDaily)
        loadStoredTimes()
        // This is set only after loadStoredTimes, so the progress changes from the first restore
        // return early in the seek listeners. On later resumes the listeners run, but they write
        // back the same stored values and log nothing, because the values are equal.
        resumed = true
    }

    override fun onDestroy() {
        super.onDestroy()
        accountListener?.let {
            // Unregistering here stops login callbacks from reaching the binding after the
            // fragment is gone.
            AccountCallback.removeAccountListener(it)
            accountListener = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 监听账号登录状态变化
        accountListener?.let {
            // If the view is created again, the old listener is removed first so only one is ever
            // registered.
            AccountCallback.removeAccountListener(it)
        }
        accountListener = object : IAccountListener {
            override fun loginStateChange(isLogin: Boolean, isLoginStatusChange: Boolean) {
                // When the login state changes, for example after returning from
                // LoginManager.login, the hint, the tab and the seek bars are refreshed from
                // stored state.
                binding.loginInfoText.visibility = if (isLogin) View.GONE else View.VISIBLE
                updateTabState(RestTimeHelper.isTSDaily)
                loadStoredTimes()
            }
        }
        AccountCallback.addAccountListener(accountListener!!)

        LayoutUtil.adapterTextSize(binding.workdayTitleButton, 46)
        LayoutUtil.adapterTextSize(binding.weekendTitleButton, 46)

        binding.everydayUseSeekBar.setStr(RestTimeHelper.USETIMES)
        binding.workendUseSeekBar.setStr(RestTimeHelper.USETIMES)
        binding.everydayRestSeekBar.setStr(RestTimeHelper.RESTTIMES)
        binding.workendRestSeekBar.setStr(RestTimeHelper.RESTTIMES)
        // 初始化默认状态为每天（左）
        updateTabState(true)
        initListeners()
    }

    private fun initListeners() {
        // Handle left tab click
        binding.topLeftLayout.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            // Choosing the left tab stores "0", while the right tab stores "1". Only the visuals
            // change; the seek bar values are not reloaded.
            RestTimeHelper.setTimeSetting("0")
            updateTabState(true)
        }

        // Handle right tab click
        binding.topRightLayout.setOnClickListener {
            // Fast repeat clicks are ignored only on this tab, because it may open the login flow.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            BBSoundUtil.get().playClickSound()
            // 检查登录
            if (AccountManager.getUserData().isLogin) {
                RestTimeHelper.setTimeSetting("1")
                updateTabState(false)
            } else {
                // If the fragment is detached there is no activity to start login from, so the
                // click does nothing after the sound.
                val mActivity = activity ?: return@setOnClickListener
                ToastUtil.showToastShort("请先登录")
                LoginManager.login(mActivity, LoginManager.FROM_TIME_CONTROL)
            }
        }

        // Weekday and weekend share the two workend seek bars, and isWeekdayMode decides which
        // stored pair they edit. The mode must be set before progress is assigned, because that
        // assignment fires the seek listener, which writes to whichever pair the mode points at.
        binding.titleGroup.setOnCheckedChangeListener { _, checkedId ->
            BBSoundUtil.get().playClickSound()
            when (checkedId) {
                R.id.tv_workday_title -> {
                    isWeekdayMode = true
                    val useTime = RestTimeHelper.getWeekdayUseTime()
                    setUseTimeProgress(useTime, binding.workendUseSeekBar)
                    val restTime = RestTimeHelper.getWeekdayRestTime()
                    setRestTimeProgress(restTime, binding.workendRestSeekBar)
                    // Both values now shown are reported, even though they were not edited.
                    AiolosAnalysisManager.getInstance().setCS("eut", useTime)
                    AiolosAnalysisManager.getInstance().setCS("ert", restTime)
                }
                R.id.tv_weekend_title -> {
                    isWeekdayMode = false
                    val useTime = RestTimeHelper.getWeekendUseTime()
                    setUseTimeProgress(useTime, binding.workendUseSeekBar)
                    val restTime = RestTimeHelper.getWeekendRestTime()
                    setRestTimeProgress(restTime, binding.workendRestSeekBar)
                    AiolosAnalysisManager.getInstance().setCS("eut", useTime)
                    AiolosAnalysisManager.getInstance().setCS("ert", restTime)
                }
            }
        }

        // Listeners for SeekBars
        binding.everydayUseSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!resumed) return 
                // The time is logged only when it differs from the stored one, but it is always
                // saved. For example, progress 2 stores USETIME[2].
                if (RestTimeHelper.getDailyUseTime() != RestTimeHelper.USETIME[progress])
                    AiolosAnalysisManager.getInstance().setCS("eut", RestTimeHelper.USETIME[progress])
                RestTimeHelper.setDailyUseTime(RestTimeHelper.USETIME[progress])
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.everydayRestSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!resumed) return
                if (RestTimeHelper.getDailyRestTime() != RestTimeHelper.RESTTIME[progress])
                    AiolosAnalysisManager.getInstance().setCS("ert", RestTimeHelper.RESTTIME[progress])
                RestTimeHelper.setDailyRestTime(RestTimeHelper.RESTTIME[progress])
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.workendUseSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!resumed) return
                // The same seek bar saves to the weekday or the weekend slot depending on the
                // current mode.
                if (isWeekdayMode) {
                    if (RestTimeHelper.getWeekdayUseTime() != RestTimeHelper.USETIME[progress])
                        AiolosAnalysisManager.getInstance().setCS("eut", RestTimeHelper.USETIME[progress])
                    RestTimeHelper.setWeekdayUseTime(RestTimeHelper.USETIME[progress])
                } else {
                    if (RestTimeHelper.getWeekendUseTime() != RestTimeHelper.USETIME[progress])
                        AiolosAnalysisManager.getInstance().setCS("eut", RestTimeHelper.USETIME[progress])
                    RestTimeHelper.setWeekendUseTime(RestTimeHelper.USETIME[progress])
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.workendRestSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!resumed) return
                // This follows the same mode split as the use-time bar, using the RESTTIME values.
                if (isWeekdayMode) {
                    if (RestTimeHelper.getWeekdayRestTime() != RestTimeHelper.RESTTIME[progress])
                        AiolosAnalysisManager.getInstance().setCS("ert", RestTimeHelper.RESTTIME[progress])
                    RestTimeHelper.setWeekdayRestTime(RestTimeHelper.RESTTIME[progress])
                } else {
                    if (RestTimeHelper.getWeekendRestTime() != RestTimeHelper.RESTTIME[progress])
                        AiolosAnalysisManager.getInstance().setCS("ert", RestTimeHelper.RESTTIME[progress])
                    RestTimeHelper.setWeekendRestTime(RestTimeHelper.RESTTIME[progress])
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Without a context (fragment detached) the method returns at once and leaves the tabs
     * unchanged. The selected tab gets the clicked background, the checked icon and white text,
     * while the other is greyed out.
     */
    private fun updateTabState(isLeftSelected: Boolean) {
        val context = context ?: return
        
        if (isLeftSelected) {
            // Selected Left
            binding.topLeftLayout.setBackgroundResource(R.drawable.bg_time_control_left_click)
            binding.topLeftImage.setBackgroundResource(R.drawable.pc_iv_button_left_check)
            binding.topLeftText.setTextColor(context.resources.getColor(android.R.color.white))
            
            // Deselect Right
            binding.topRightLayout.setBackgroundResource(R.drawable.bg_time_control_right)
            binding.topRightImage.setBackgroundResource(R.drawable.pc_iv_button_left_uncheck)
            binding.topRightText.setTextColor(context.resources.getColor(R.color.pc_gray_color))
            
            // Only the panel for the selected tab is visible; the daily and weekday/weekend panels
            // never show together.
            binding.everydayRelativeLayout.visibility = View.VISIBLE
            binding.workendRelativeLayout.visibility = View.GONE
        } else {
            // Selected Right
            binding.topLeftLayout.setBackgroundResource(R.drawable.bg_time_control_left)
            binding.topLeftImage.setBackgroundResource(R.drawable.pc_iv_button_left_uncheck)
            binding.topLeftText.setTextColor(context.resources.getColor(R.color.pc_gray_color))
            
            binding.topRightLayout.setBackgroundResource(R.drawable.bg_time_control_right_click)
            binding.topRightImage.setBackgroundResource(R.drawable.pc_iv_button_left_check)
            binding.topRightText.setTextColor(context.resources.getColor(android.R.color.white))
            
            binding.everydayRelativeLayout.visibility = View.GONE
            binding.workendRelativeLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Loads the daily pair and only the currently selected weekday or weekend pair, because the
     * other pair has no seek bars of its own.
     */
    private fun loadStoredTimes() {
        var tempTime = RestTimeHelper.getDailyUseTime()
        setUseTimeProgress(tempTime, binding.everydayUseSeekBar)
        tempTime = RestTimeHelper.getDailyRestTime()
        setRestTimeProgress(tempTime, binding.everydayRestSeekBar)
        if (isWeekdayMode) {
            tempTime = RestTimeHelper.getWeekdayUseTime()
            setUseTimeProgress(tempTime, binding.workendUseSeekBar)
            tempTime = RestTimeHelper.getWeekdayRestTime()
            setRestTimeProgress(tempTime, binding.workendRestSeekBar)
        } else {
            tempTime = RestTimeHelper.getWeekendUseTime()
            setUseTimeProgress(tempTime, binding.workendUseSeekBar)
            tempTime = RestTimeHelper.getWeekendRestTime()
            setRestTimeProgress(tempTime, binding.workendRestSeekBar)
        }
    }

    /**
     * This is a linear scan over RESTTIME. If tempTime matches the third entry, progress becomes
     * 2. If nothing matches, progress stays as it was, and if several entries match, the last one
     * wins.
     */
    private fun setRestTimeProgress(tempTime: String, seekBar: SeekBar) {
        var i = 0
        RestTimeHelper.RESTTIME.forEach { 
            if (it == tempTime) seekBar.progress = i
            i++
        }
    }

    /**
     * This is the same lookup over USETIME for the use-time seek bars.
     */
    private fun setUseTimeProgress(tempTime: String, seekBar: SeekBar) {
        var i = 0
        RestTimeHelper.USETIME.forEach {
            if (it == tempTime) seekBar.progress = i
            i++
        }
    }
}
