package com.ralbetec.jalnoren.eshop.page.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The loading state of an eshop page: a spinner over the page. */
class LoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun showLoading() {
        visibility = View.VISIBLE
    }

    fun hideLoading() {
        visibility = View.GONE
    }
}
