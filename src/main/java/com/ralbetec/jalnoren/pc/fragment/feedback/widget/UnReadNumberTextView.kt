package com.ralbetec.jalnoren.pc.fragment.feedback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * Badge with the number of unread customer-service messages; hidden when there are none.
 */
class UnReadNumberTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AutoTextView(context, attrs, defStyleAttr) {

    fun setUnReadNumber(number: Int) {
        visibility = if (number > 0) View.VISIBLE else View.GONE
        text = if (number > 99) "99+" else number.toString()
    }
}
