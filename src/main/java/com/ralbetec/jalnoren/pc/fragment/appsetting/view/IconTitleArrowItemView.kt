/*
 * A rounded white setting row that shows an icon, a title and a description taken from XML
 * attributes, with a debounced click hook and a one-time exposure callback. The binding field
 * initializer inflates the layout before the init block runs, so the attribute step can fill the
 * views. Callers register the action with setItemClick and call reportExposure repeatedly, for
 * example on scroll. onReportExposureFunction fires at most once while isReport stays false.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcViewIconTitleArrowItemBinding
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout

class IconTitleArrowItemView @JvmOverloads constructor(
    mContext: Context,
    mAttrs: AttributeSet? = null,
    mDefStyleAttr: Int = 0
) : AutoFrameLayout(mContext, mAttrs, mDefStyleAttr) {
    var onReportExposureFunction: (() -> Unit)? = null
    /**
     * Set by reportExposure after the first report while on screen. Nothing in this class clears
     * it, so setting it back to false allows another report.
     */
    var isReport = false

    private val binding: PcViewIconTitleArrowItemBinding =
        PcViewIconTitleArrowItemBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        init(mContext, mAttrs)
    }

    fun setItemClick(
        clickFunction: (() -> Unit)?
    ) {
        binding.parentLL.setOnClickListener {
            // Drops a tap that ClickUtils judges too close to the previous one on this row, so
            // neither the sound nor the action runs for it.
            if (ClickUtils.isFastDoubleClick(binding.parentLL)) return@setOnClickListener
            BBSoundUtil.get().playClickSound()

            clickFunction?.invoke()
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTitleArrowItemView, 0, 0)
        ShapeBuilder.create()
            .radius(20f)
            .solid(android.R.color.white)
            .build(
                binding.parentLL
            )
        val iconDrawable = typedArray.getDrawable(R.styleable.IconTitleArrowItemView_itaiv_icon)
        val title = typedArray.getString(R.styleable.IconTitleArrowItemView_itaiv_title)
        val describe = typedArray.getString(R.styleable.IconTitleArrowItemView_itaiv_describe)
        // Icon and description keep their layout visibility when their attribute is missing or
        // empty. Only the title is hidden explicitly, through setTitle.
        iconDrawable?.let {
            binding.iconIv.apply {
                setImageDrawable(it)
                visibility = View.VISIBLE
            }
        }
        setTitle(title)
        if (!TextUtils.isEmpty(describe)) {
            binding.descriptionTv.apply {
                text = describe
                visibility = View.VISIBLE
            }
        }
        typedArray.recycle()
    }

    fun reportExposure() {
        if (isReport) return
        // getGlobalVisibleRect returns false when no part of the view is on screen, so an
        // off-screen row stays unreported and can still report on a later call.
        if (getGlobalVisibleRect(Rect())) {
            isReport = true
            onReportExposureFunction?.invoke()
        }
    }

    fun setTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            binding.titleTv.apply {
                text = title
                visibility = View.VISIBLE
            }
        } else {
            binding.titleTv.visibility = View.GONE
        }
    }
}
