/*
 * Inflates a state panel made of an icon, a hint text and an underlined retry link, and switches
 * it between an empty state, a no-network state and hidden. The empty icon is held in emptyRes, so
 * setEmptyRes or reSizeUi must run before showEmpty to take effect. showNoNet always uses its own
 * fixed icon.
 */
package com.ralbetec.jalnoren.eshop.page.shop.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.ralbetec.jalnoren.eshop.R
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoTextView

class ErrorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    private var emptyRes = R.drawable.eshop_icon_error

    init {
        inflate(context, R.layout.layout_error, this)
        // Assigning flags replaces every paint flag, so anti-aliasing has to be turned back on in
        // the next line.
        findViewById<AutoTextView>(R.id.retry).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<AutoTextView>(R.id.retry).paint.isAntiAlias = true
    }

    fun setOnRetry(listener: View.OnClickListener) {
        findViewById<AutoTextView>(R.id.retry).setOnClickListener(listener)
    }

    fun reSizeUi() {
        // This changes what a later showEmpty displays, not only the icon size.
        emptyRes = R.drawable.eshop_icon_empty
        LayoutUtil.adapterView4LL(findViewById<ImageView>(R.id.icon_state), 335f, 252f, 0f, 0f, 0f, 0f)
    }

    fun setEmptyRes(emptyRes: Int) {
        this.emptyRes = emptyRes
    }

    fun showEmpty() {
        findViewById<ImageView>(R.id.icon_state).setBackgroundResource(emptyRes)
        findViewById<AutoTextView>(R.id.hint_text).text = resources.getString(R.string.eshop_record_empty)
        // The empty state offers no retry, while showNoNet makes the link visible again.
        findViewById<AutoTextView>(R.id.retry).visibility = View.GONE
        visibility = View.VISIBLE
    }

    fun showNoNet() {
        findViewById<ImageView>(R.id.icon_state).setBackgroundResource(R.drawable.eshop_icon_network_error)
        findViewById<AutoTextView>(R.id.hint_text).text = resources.getString(R.string.eshop_net_error)
        findViewById<AutoTextView>(R.id.retry).visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    fun hideLayout() {
        visibility = View.GONE
    }
}
