package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutNormalRestConfigBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.BaseCustomLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.NormalRestConfigWidget

/**
 * Description: 日常禁玩设置 布局: every-day use time and rest time sliders.
 */
@SuppressLint("ViewConstructor")
class NormalRestConfigLayout(ctx: Context, widget: NormalRestConfigWidget) : BaseCustomLayout(ctx, widget) {
    private val binding =
        PcSettingLayoutNormalRestConfigBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        binding.sbEverydayUseTime.setStr(RestTimeHelper.USETIMES)
        binding.sbEverydayRestTime.setStr(RestTimeHelper.RESTTIMES)
        refreshData()
        binding.sbEverydayUseTime.setOnSeekBarChangeListener(listener { RestTimeHelper.setDailyUseTime(RestTimeHelper.USETIME[it]) })
        binding.sbEverydayRestTime.setOnSeekBarChangeListener(listener { RestTimeHelper.setDailyRestTime(RestTimeHelper.RESTTIME[it]) })
        applyItemBackground(binding.layoutRoot)
    }

    private fun listener(save: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) save(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            save(seekBar.progress)
        }
    }

    override fun refreshData() {
        binding.sbEverydayUseTime.progress = RestTimeHelper.USETIME.indexOf(RestTimeHelper.getDailyUseTime()).coerceAtLeast(0)
        binding.sbEverydayRestTime.progress = RestTimeHelper.RESTTIME.indexOf(RestTimeHelper.getDailyRestTime()).coerceAtLeast(0)
    }
}
