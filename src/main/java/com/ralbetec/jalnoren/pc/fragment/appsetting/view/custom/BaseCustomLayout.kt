/*
 * Base class for the setting rows: it holds the row's BaseWidget and gives subclasses helpers they
 * call while building their views. applyItemBackground draws the rounded white card unless the
 * widget sits inside a group. bindVipLayout fills or hides the VIP badge slot. reportExposure
 * fires the widget's exposure callback at most once, the first time the row is on screen, and
 * refreshData is an empty hook that subclasses override to re-read their values.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.baseservice.BBAppHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.BaseWidget
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout
import com.superdo.magina.autolayout.widget.AutoTextView

abstract class BaseCustomLayout(context: Context, private val baseWidget: BaseWidget) :
    AutoFrameLayout(context) {
    /**
     * Set once the exposure callback has fired and never reset, so each instance reports at most
     * once.
     */
    private var exposureReported: Boolean = false

    /**
     * Appends a rounded gradient label of fixed height buttonHeight; its LinearLayout params mean
     * the parent must be a LinearLayout.
     */
    private fun addVipText(parent: ViewGroup) {
        val tvVip = AutoTextView(parent.context)
        tvVip.setIncludeFontPadding(false)
        tvVip.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        tvVip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        tvVip.setTextColor(Color.parseColor("#FF895223"))
        tvVip.gravity = Gravity.CENTER
        tvVip.setText(R.string.pc_setting_vip_exclusive_features)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            buttonHeight
        )
        layoutParams.setMargins(0, textTopMargin, 0, 0)
        ShapeBuilder.create()
            .radius(10f)
            .gradient(
                GradientDrawable.Orientation.TL_BR,
                R.color.pc_setting_vip_bg_start,
                R.color.pc_setting_vip_bg_end
            )
            .build(tvVip)
        parent.addView(tvVip, layoutParams)
    }

    /**
     * Appends a square icon, iconSize pixels on each side, stretched to fill it.
     */
    private fun addVipIcon(parent: ViewGroup) {
        val ivVip = ImageView(parent.context)
        ivVip.scaleType = ImageView.ScaleType.FIT_XY
        ivVip.setImageResource(R.drawable.pc_icon_member_center_in)
        val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        layoutParams.setMargins(0, iconTopMargin, 0, 0)
        parent.addView(ivVip, layoutParams)
    }

    protected fun applyItemBackground(v: View) {
        if (baseWidget.isAddToGroup) {
            //已经添加到group中，无需再设置背景
            return
        }
        ShapeBuilder.create()
            .radius(32f)
            .solid(android.R.color.white)
            .stroke(1f, R.color.pc_setting_item_bg_stroke)
            .build(v)
    }


    /**
     * Hides the slot when the widget is not VIP-only; otherwise it appends the icon in the
     * international app or the text label in the other case. Each call appends a new child, so
     * calling it twice on one slot shows two badges.
     */
    protected fun bindVipLayout(v: ViewGroup) {
        if (!baseWidget.forVip) {
            v.visibility = View.GONE
            return
        }
        v.visibility = View.VISIBLE
        if (BBAppHelper.isInternationalApp()) {
            addVipIcon(v)
        } else {
            addVipText(v)
        }
    }

    open fun refreshData() {}


    /**
     * With no callback it returns without marking anything. If the row is fully off screen,
     * getGlobalVisibleRect returns false and the flag stays clear, so a later call can try again.
     */
    open fun reportExposure() {
        if (exposureReported || baseWidget.lifeCallback == null) {
            return
        }
        var rect = Rect()
        if (getGlobalVisibleRect(rect)) {
            exposureReported = true
            baseWidget.lifeCallback?.onExplore()
        }
    }


    /**
     * Computed once when the companion is first used and shared by all rows.
     */
    companion object {
        private val buttonHeight = LayoutUtil.unit2Px(42f)
        private val horizontalPadding = LayoutUtil.unit2Px(10f)
        private val textTopMargin = LayoutUtil.unit2Px(37f)
        private val textSize = LayoutUtil.getUnitSize(30)
        private val iconSize = LayoutUtil.unit2Px(70f)
        private val iconTopMargin = LayoutUtil.unit2Px(25f)
    }

}
