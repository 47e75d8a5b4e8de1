/*
 * A night-rest settings row: one switch turns resting on or off, and two fields show the sleep and
 * wake-up times, all stored through RestTimeHelper. The init block loads the stored switch and
 * times, disables the time controls when the switch is off, and wires the click handlers. A toggle
 * updates the views, shows a toast, notifies widget.callback and then saves the new state. Each
 * time field opens a TimeSelectPopupWindow below itself. The chosen value is then shown, saved,
 * sent to the analytics manager, and the popup is dismissed.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.content.Context
import android.view.LayoutInflater
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import com.ralbetec.jalnoren.pc.core.utils.UIUtil
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutNightRestConfigBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.SelectTimeInterface
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.BaseCustomLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.NightRestConfigWidget
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.ToastUtil

/**
 * Description: 夜间休眠  布局
 */
class NightRestConfigLayout(
    ctx: Context,
    private val widget: NightRestConfigWidget
) : BaseCustomLayout(ctx, widget) {
    private val binding: PcSettingLayoutNightRestConfigBinding =
        PcSettingLayoutNightRestConfigBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        // The switch's selected state is the live on/off value that toggleNightRest reads and
        // flips.
        binding.vNightRestCb.isSelected = RestTimeHelper.getNightRestSwitch()
        setControlsEnabled(binding.vNightRestCb.isSelected)

        binding.tvSleepTime.text = RestTimeHelper.getSleepTime()
        binding.tvWakeTime.text = RestTimeHelper.getWakeUpTime()
        binding.vNightRestCb.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            toggleNightRest()
        }
        binding.tvSleepTime.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            showSleepPicker()
        }
        binding.tvWakeTime.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            showWakeUpPicker()
        }
        applyItemBackground(binding.layoutRoot)
    }

    private fun toggleNightRest() {
        // Example: the stored switch is on, so isSelected is true. A tap yields false, disables
        // the four text views and shows the closed toast.
        val switcher = !binding.vNightRestCb.isSelected
        binding.vNightRestCb.isSelected = switcher
        setControlsEnabled(switcher)
        ToastUtil.showToastShort(if (switcher) "夜间休息已开启" else "夜间休息已关闭")
        // The callback runs before RestTimeHelper.setNightRestSwitch stores the new value.
        widget.callback.onRestSwitchChange(switcher)
        RestTimeHelper.setNightRestSwitch(switcher)
    }

    /**
     * Disabled views do not deliver clicks, so while the switch is off the sleep and wake pickers
     * cannot be opened.
     */
    private fun setControlsEnabled(enable: Boolean) {
        binding.tvRestDescribe.isEnabled = enable
        binding.tvRestUpTime.isEnabled = enable
        binding.tvWakeTime.isEnabled = enable
        binding.tvSleepTime.isEnabled = enable
    }

    private fun showWakeUpPicker() {
        // The popup receives the wake-up key, the field's bottom edge and the currently shown
        // time, and it drops 2 dp below the field.
        val window = TimeSelectPopupWindow(
            context,
            RestTimeHelper.WEAKUP_TIME,
            binding.tvWakeTime.bottom,
            binding.tvWakeTime.text.toString()
        )
        window.showAsDropDown(
            binding.tvWakeTime,
            0,
            UIUtil.dp2px(context, 2)
        )
        window.setSelectTimeInterface(object : SelectTimeInterface {
            override fun selectTime(value: String) {
                binding.tvWakeTime.text = value
                RestTimeHelper.setWakeUpTime(value)
                // The wake time is reported under the key "net". The sleep picker uses "nst".
                AiolosAnalysisManager.getInstance().setCS("net", value)
                window.dismiss()
            }
        })
        window.update()
    }

    private fun showSleepPicker() {
        val window = TimeSelectPopupWindow(
            context,
            RestTimeHelper.SLEEP_TIME,
            binding.tvSleepTime.bottom,
            binding.tvSleepTime.text.toString()
        )
        window.showAsDropDown(
            binding.tvSleepTime,
            0,
            UIUtil.dp2px(context, 2)
        )
        window.setSelectTimeInterface(object : SelectTimeInterface {
            override fun selectTime(value: String) {
                binding.tvSleepTime.text = value
                RestTimeHelper.setSleepTime(value)
                AiolosAnalysisManager.getInstance().setCS("nst", value)
                window.dismiss()
            }
        })
        window.update()
    }

}
