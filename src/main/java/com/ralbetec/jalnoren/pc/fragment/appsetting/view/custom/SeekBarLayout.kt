/*
 * Shows a slider whose positions are the callback's value strings, with progress used as the
 * selected index. The new index is sent through onValueChange only when the user lets go, not
 * while dragging. refreshData moves the slider back to the callback's current index.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomSeekBarBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.SeekBarWidget
import com.ralbetec.jalnoren.utils.BBSoundUtil

class SeekBarLayout(context: Context, private val widget: SeekBarWidget) :
    BaseCustomLayout(context, widget) {

    private val binding =
        PcSettingLayoutCustomSeekBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the last answer from onStartTracking; it starts true so touches pass through until the
     * first press is checked.
     */
    private var tracking = true

    init {
        if (widget.titleResId != -1) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.setText(widget.titleResId)
        }
        binding.seekBar.setStr(widget.callback.getValueStrings())
        binding.seekBar.setProgress(widget.callback.getSelectIndex())
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                widget.callback.onValueChange(binding.seekBar.progress)
            }
        })
        // Each press plays the click sound and asks the callback. Returning true consumes the
        // event, so a refusal blocks the slider for the whole gesture, until the next press.
        binding.seekBar.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                BBSoundUtil.get().playClickSound()
                tracking = widget.callback.onStartTracking()
            }
            return@setOnTouchListener !tracking
        }
        applyItemBackground(binding.layoutRoot)
    }

    override fun refreshData() {
        super.refreshData()
        binding.seekBar.setProgress(widget.callback.getSelectIndex())
    }

}
