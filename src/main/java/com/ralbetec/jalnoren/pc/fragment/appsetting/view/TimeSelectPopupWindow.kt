/*
 * Shows a scrollable popup list of time strings, giving the list and the current selection to
 * SelectTimeAdapter and scrolling that selection into view. The popup's height is the smaller of a
 * fixed default and the room left after the caller's bottom offset. The adapter is built in init,
 * so callers pass the pick listener afterward through setSelectTimeInterface.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.adapter.SelectTimeAdapter
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.SelectTimeInterface
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.util.LayoutUtil

class TimeSelectPopupWindow(
    context: Context,
    timeList: List<String?>?,
    bottom: Int,
    selectTime: String,
) : PopupWindow(context) {
    private val adapter: SelectTimeAdapter

    init {
        val contentView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(R.layout.pop_timeselect,
            null)
        val rvList = contentView.findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(context)
        adapter = SelectTimeAdapter(context, timeList, selectTime)
        rvList.adapter = adapter
        // Scrolls to the first entry equal to selectTime; return@let leaves the block at that
        // match. A null list, an empty selectTime or no match means no scroll.
        timeList?.let {
            if (!TextUtils.isEmpty(selectTime)) {
                //如果当前有选择的时间，滚动到对应的时间
                it.forEachIndexed { index, s ->
                    if (selectTime == s) {
                        rvList.scrollToPosition(index)
                        return@let
                    }
                }
            }

        }
        setContentView(contentView)
        width = LayoutUtil.unit2Px(260f)
        // Example: a phone width of 1080 and bottom of 700 give 1080 − 700 − 70 = 310, which is
        // used only when it is below the converted 363-unit default.
        val maxHeight = AutoLayout.getPhoneWidth() - bottom - 70
        val defaultHeight = LayoutUtil.unit2Px(363f)
        if (maxHeight < defaultHeight) {
            height = maxHeight
        } else {
            height = defaultHeight
        }
        isFocusable = true
        isTouchable = true
        // The background drawable, together with isOutsideTouchable and isFocusable, lets a touch
        // outside the popup dismiss it.
        val dw = ColorDrawable(ContextCompat.getColor(context, R.color.black100))
        isOutsideTouchable = true
        setBackgroundDrawable(dw)
    }

    /**
     * Hands the listener to the adapter created in init.
     */
    fun setSelectTimeInterface(selectTimeInterface: SelectTimeInterface) {
        adapter.setListener(selectTimeInterface)
    }
}
