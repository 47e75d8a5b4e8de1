/*
 * Shows a four-digit code typed on a separate keypad: each key's view ID goes to onKeyPressed,
 * which maps it through the shared digitByViewId table to a digit or the delete marker "D". The
 * typed characters live in inputBuffer, and buffer position i is mirrored by digitViews[i] showing
 * the digit and underlineViews[i] switching between normalShape and filledShape. After each
 * accepted key the listener gets the current text and whether all four cells are filled.
 */
package com.jalnoren.plugin.googleverify.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jalnoren.plugin.googleverify.R
import com.jalnoren.plugin.googleverify.databinding.BbLayoutInputTextViewBinding
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.utils.HandlerUtil
import com.superdo.magina.autolayout.widget.AutoLinearLayout

/**
 * 描述：用户输入验证
 */
class AgeVerifyInputTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AutoLinearLayout(context, attrs, defStyle) {
    /**
     * 回调接口
     */
    interface OnInputListener {
        /**
         * 输入回调
         */
        fun onInputChanged(input: String, complete: Boolean)
    }

    private lateinit var binding: BbLayoutInputTextViewBinding

    private var listener: OnInputListener? = null
    /**
     * Cells in display order: index i shows buffer character i, so both lists hold four views in
     * the same order.
     */
    private val digitViews: MutableList<TextView> = ArrayList()
    private val underlineViews: MutableList<View> = ArrayList()
    private var inputBuffer = StringBuilder()
    private var normalShape: GradientDrawable? = null
    private var filledShape: GradientDrawable? = null

    private fun initViews(context: Context, attrs: AttributeSet?) {
        inputBuffer = StringBuilder()
        // 加载布局
        binding = BbLayoutInputTextViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

        // 数字下划线背景
        normalShape = ShapeBuilder.create()
            .solid(R.color.input_under_line_normal)
            .radius(5f)
            .build()
        filledShape = ShapeBuilder.create()
            .solid(R.color.input_under_line_fill)
            .radius(5f)
            .build()
        binding.verifyInputTxtLine1.background = normalShape
        binding.verifyInputTxtLine2.background = normalShape
        binding.verifyInputTxtLine3.background = normalShape
        binding.verifyInputTxtLine4.background = normalShape

        // 数字View初始化
        digitViews.add(binding.verifyInputTxt1)
        digitViews.add(binding.verifyInputTxt2)
        digitViews.add(binding.verifyInputTxt3)
        digitViews.add(binding.verifyInputTxt4)

        // 下划线View初始化
        underlineViews.add(binding.verifyInputTxtLine1)
        underlineViews.add(binding.verifyInputTxtLine2)
        underlineViews.add(binding.verifyInputTxtLine3)
        underlineViews.add(binding.verifyInputTxtLine4)
    }

    fun setOnInputListener(listener: OnInputListener?) {
        this.listener = listener
    }

    /**
     * Empties all four cells and starts a new buffer without calling the listener; this is also
     * the only way to accept keys again after four characters.
     */
    fun reset() {
        binding.verifyInputTxtLine1.background = normalShape
        binding.verifyInputTxtLine2.background = normalShape
        binding.verifyInputTxtLine3.background = normalShape
        binding.verifyInputTxtLine4.background = normalShape
        binding.verifyInputTxt1.text = ""
        binding.verifyInputTxt2.text = ""
        binding.verifyInputTxt3.text = ""
        binding.verifyInputTxt4.text = ""
        inputBuffer = StringBuilder()
    }

    fun onKeyPressed(viewId: Int) {
        // 输入完毕不予接受
        if (inputBuffer.length >= 4) {
            return
        }
        // View IDs missing from the table give null, which TextUtils.isEmpty treats as empty, so
        // such keys do nothing.
        val digit = digitByViewId[viewId]
        if (TextUtils.isEmpty(digit))
            return

        // index is the cell to change: for "123" plus key "4" it is 3 and the buffer becomes
        // "1234"; for delete on "123" it is 2, the buffer becomes "12" and the third cell is
        // cleared.
        var index: Int
        val isDelete = TextUtils.equals("D", digit)
        if (isDelete) {
            // Delete on an empty buffer changes nothing and sends no callback.
            if (TextUtils.isEmpty(inputBuffer))
                return
            index = inputBuffer.length - 1
            inputBuffer.deleteCharAt(index)
        } else {
            index = inputBuffer.length
            inputBuffer.append(digit)
        }
        updateDigitView(digit, index, isDelete)
        // 回调监听器
        if (listener != null) {
            // notifyInputChanged reads the buffer when the posted task runs, so it reports the
            // state at that moment, not at this key press.
            HandlerUtil.postTaskDelay({
                notifyInputChanged(this)
            }, 50L)
        }
    }

    /**
     * The guards in onKeyPressed keep index within 0..3; any exception is printed and swallowed.
     */
    private fun updateDigitView(digit: String?, index: Int, isDelete: Boolean) {
        try {
            if (isDelete) {
                underlineViews[index].background = normalShape
                digitViews[index].text = ""
            } else {
                underlineViews[index].background = filledShape
                digitViews[index].text = digit
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Shared by every instance and refilled with the same entries by each constructor.
         */
        private val digitByViewId: MutableMap<Int, String> = HashMap()
        private fun notifyInputChanged(view: AgeVerifyInputTextView) {
            // Checked again because the listener may have been replaced or cleared after the task
            // was posted; complete is true only with exactly four characters.
            if (view.listener != null) {
                val input = view.inputBuffer.toString()
                view.listener!!.onInputChanged(input, view.inputBuffer.length == 4)
            }
        }
    }

    /**
     * Kotlin runs initializers in source order, so this block stays after the fields that
     * initViews fills.
     */
    init {
        digitByViewId[R.id.numberLayoutOne] = "1"
        digitByViewId[R.id.numberLayoutTwo] = "2"
        digitByViewId[R.id.numberLayoutThree] = "3"
        digitByViewId[R.id.numberLayoutFour] = "4"
        digitByViewId[R.id.numberLayoutFive] = "5"
        digitByViewId[R.id.numberLayoutSix] = "6"
        digitByViewId[R.id.numberLayoutSeven] = "7"
        digitByViewId[R.id.numberLayoutEight] = "8"
        digitByViewId[R.id.numberLayoutNine] = "9"
        digitByViewId[R.id.numberLayoutZero] = "0"
        digitByViewId[R.id.numberLayoutDelete] = "D"
        initViews(context, attrs)
    }
}
