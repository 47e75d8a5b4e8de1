/*
 * Builds a group card: a header with an icon, a title, an optional description and an optional
 * switch, followed by child rows that CustomViewManager creates from the group's child widgets,
 * with dividers between them. The switch's selected state stands in for this view's own
 * isSelected. refreshData re-reads the switch from the callback and passes the refresh down to
 * every child that is a BaseCustomLayout.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomGroupBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.CustomViewManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.GroupWidget
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.util.LayoutUtil

class GroupLayout(context: Context, val widget: GroupWidget) :
    BaseCustomLayout(context, widget) {

    private val binding = PcSettingLayoutCustomGroupBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.ivIcon.setBackgroundResource(widget.iconResId)
        binding.tvTitle.setText(widget.titleResId)
        if (widget.desResId != -1) {
            binding.tvDes.visibility = View.VISIBLE
            binding.tvDes.setText(widget.desResId)
        }
        // The switch is shown only when there is a callback. A tap asks for the opposite of the
        // callback's current value, not of the switch's. For example, if the callback reports
        // false, true is requested, and the switch turns on only if onSelectedChange(true) returns
        // true.
        widget.callback?.let {
            binding.vSwitch.visibility = View.VISIBLE
            isSelected = it.isSelected()
            binding.vSwitch.setOnClickListener { view ->
                BBSoundUtil.get().playClickSound()
                val select = !it.isSelected()
                if (it.onSelectedChange(select)) {
                    isSelected = select
                }
            }
        }
        applyItemBackground(binding.layoutRoot)
        bindVipLayout(binding.layoutVip)
        addChildWidgets(widget)
    }


    /**
     * Both accessors are redirected to the switch, so setting this view selected changes how the
     * switch looks.
     */
    override fun isSelected(): Boolean {
        return binding.vSwitch.isSelected
    }

    override fun setSelected(selected: Boolean) {
        binding.vSwitch.isSelected = selected
    }

    private fun addDivider() {
        val divider = View(context)
        divider.setBackgroundResource(R.color.pc_common_border_stroke_color)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            LayoutUtil.unit2Px(1f)
        )
        layoutParams.setMargins(dividerMarginStart, 0, dividerMarginEnd, 0)
        binding.layoutContent.addView(divider, layoutParams)
    }

    /**
     * An empty widget list hides the whole group. Widgets for which getView returns null are
     * skipped, and the divider check runs after that skip, so dividers sit only between rows that
     * were added.
     */
    private fun addChildWidgets(widget: GroupWidget) {
        binding.layoutContent.removeAllViews()
        val widgets = widget.widgets
        if (widgets.isEmpty()) {
            visibility = View.GONE
            return
        }
        for (index in widgets.indices) {
            val childWidget = widgets[index]
            val childView = CustomViewManager.getView(context, childWidget)
            if (childView == null) {
                continue
            }
            if (binding.layoutContent.childCount != 0) {
                addDivider()
            }
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Children are indented 100 units; dividers start at 85 units and stop 43 units from
            // the end.
            layoutParams.setMargins(itemMarginStart, 0, 0, 0)
            binding.layoutContent.addView(childView, layoutParams)
        }
    }

    override fun refreshData() {
        super.refreshData()
        widget.callback?.let { isSelected = it.isSelected() }
        val childCount = binding.layoutContent.childCount
        if (childCount <= 0) {
            return
        }
        // Dividers are plain Views and are skipped; child groups refresh their own children in
        // turn.
        for (index in 0 until childCount) {
            val child = binding.layoutContent.getChildAt(index)
            if (child !is BaseCustomLayout) {
                continue
            }
            child.refreshData()
        }
    }

    private fun isNotSeekBar(view: View): Boolean {
        return view !is SeekBarLayout
    }

    companion object {
        private val dividerMarginStart = LayoutUtil.unit2Px(85f)
        private val dividerMarginEnd = LayoutUtil.unit2Px(43f)
        private val itemMarginStart = LayoutUtil.unit2Px(100f)
    }
}
