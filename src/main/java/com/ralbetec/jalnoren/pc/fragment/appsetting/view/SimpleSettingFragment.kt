/*
 * A fragment that builds a vertical list of setting rows from CustomViewManager and keeps those
 * rows refreshed and exposure-reported. Once the view exists, populateWidgets adds a view for each
 * enabled widget. onResume, and becoming visible again, ask each BaseCustomLayout row to
 * refreshData. A scroll listener asks each such row to reportExposure. The same listener is also
 * posted once, so rows already on screen can report without any scrolling.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingFragmentSimpleSettingBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.CustomViewManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.BaseCustomLayout
import com.ralbetec.jalnoren.utils.HandlerUtil
import com.superdo.magina.autolayout.util.LayoutUtil

class SimpleSettingFragment : BaseFragment<BasePresenter<*>>() {
    private lateinit var binding: PcSettingFragmentSimpleSettingBinding


    /**
     * Only children that are BaseCustomLayout are refreshed; any other child view is skipped.
     */
    private fun refreshRows() {
        if (binding.layoutRoot.childCount > 0) {
            for (i in 0 until binding.layoutRoot.childCount) {
                if (binding.layoutRoot.getChildAt(i) is BaseCustomLayout) {
                    (binding.layoutRoot.getChildAt(i) as? BaseCustomLayout)?.refreshData()
                }
            }
        }
    }

    private fun populateWidgets(context: Context) {
        // Clearing first means a repeated call replaces the rows instead of duplicating them.
        binding.layoutRoot.removeAllViews()
        val widgets = CustomViewManager.widgets
        val space = LayoutUtil.unit2Px(40f)
        widgets.forEach { widget ->
            if (!widget.enable()) {
                return@forEach
            }
            // A widget for which getView returns null is skipped, so there can be fewer rows than
            // enabled widgets.
            val childView = CustomViewManager.getView(context, widget)
            childView?.let {
                val mLpStyle = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Every added row, including the first, gets a top margin of 40 layout units,
                // converted to pixels by LayoutUtil.
                mLpStyle.setMargins(0, space, 0, 0)
                binding.layoutRoot.addView(it, mLpStyle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater
    ): View {
        binding = PcSettingFragmentSimpleSettingBinding.inflate(inflater)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the fragment needs no work. Only showing it again refreshes the rows.
        if (hidden) return
        refreshRows()
    }

    override fun onResume() {
        super.onResume()
        refreshRows()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        populateWidgets(view.context)
        val listener = NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            for (index in 0 until binding.layoutRoot.childCount) {
                val child = binding.layoutRoot.getChildAt(index)
                if (child is BaseCustomLayout) {
                    child.reportExposure()
                }
            }
        }
        binding.scrollView.setOnScrollChangeListener(listener)
        // Posted so it runs after layout, letting rows that are visible without any scrolling
        // report. The arguments are ignored.
        HandlerUtil.post { listener.onScrollChange(binding.scrollView, 0, 0, 0, 0) }
    }
}
