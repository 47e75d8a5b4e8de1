/*
 * Shifts a content FrameLayout up when its visible height changes, so the focused view stays
 * inside the visible part of the screen. assist registers a global-layout listener, and each
 * layout pass calls resizeForKeyboard. That method acts only when the visible height differs from
 * the last height it handled, then sets opposite top and bottom margins. State belongs to the
 * instance, and clear removes the listener and resets it.
 */
package com.ralbetec.jalnoren.pc.core.common

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Android软键盘填充布局问题的解决方法类
 */
class AndroidBug5497Workaround {
    private var contentLayout: FrameLayout? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * The last visible height that led to a margin update. It starts at 0, so the first layout
     * pass with any visible area always recomputes.
     */
    private var previousVisibleHeight = 0

    /**
     * 计算内容布局可见高度
     *
     * @return 当前内容布局可见高度
     */
    private fun computeVisibleHeight(): Int {
        val frame = Rect()
        contentLayout?.getGlobalVisibleRect(frame)
        // With no content layout the rect stays empty, so the result is 0.
        return frame.bottom - frame.top
    }
    /**
     * 优化解析软键盘消失时，布局高度会比焦点高度少一些的问题
     *
     * @param contentLayout
     */
    private fun resizeForKeyboard(contentLayout: FrameLayout) {
        //计算内容布局可见高度
        val visibleHeight = computeVisibleHeight()
        // Skipping unchanged heights stops the requestLayout below from recomputing again on every
        // layout pass it triggers.
        if (visibleHeight != previousVisibleHeight) {
            val screenHeight = contentLayout.rootView.height
            val lp = contentLayout.layoutParams
            // The part of the root view's height that lies outside the content layout's visible
            // rect.
            val heightDifference = screenHeight - visibleHeight
            // With no focused view, nothing is recorded, so the next layout pass tries again.
            val focus = contentLayout.findFocus() ?: return
            val location = IntArray(2)
            focus.getLocationOnScreen(location)
            val currentFocusedBottomY = location[1] + focus.height
            if (lp is FrameLayout.LayoutParams) {
                var bottomMargin = 0
                val currentFocusedDistanceToContentLayoutBottom = screenHeight - currentFocusedBottomY
                // Example: root 2000, visible 1200, so the difference is 800. If the focused
                // bottom is at 1700, its distance is 300. That gives 800 - 300 = 500, so margins
                // of +500 and -500 move the layout up 500 and put the focused bottom at 1200.
                if (heightDifference - currentFocusedDistanceToContentLayoutBottom > 0) {
                    bottomMargin = heightDifference - currentFocusedDistanceToContentLayoutBottom
                    lp.bottomMargin = bottomMargin
                    lp.topMargin = -bottomMargin
                } else {
                    // The focused view already clears the hidden part, so both margins go back to
                    // 0.
                    lp.topMargin = 0
                    lp.bottomMargin = 0
                }
                contentLayout.requestLayout()
                // The height is recorded only on this path, so non-FrameLayout params never update
                // it.
                previousVisibleHeight = visibleHeight
            } else {
                return
            }
        }
    }

    private fun onGlobalLayout() {
        if (contentLayout != null) {
            resizeForKeyboard(contentLayout!!)
        }
    }

    /**
     * 注入辅助View的关键方法
     *
     * @param view 需要被辅助的View
     */
    fun assist(view:View) {
        try {
            val content = view.findViewById<FrameLayout>(android.R.id.content)
            // Prefers the first child of android.R.id.content and falls back to the view passed
            // in.
            val frameLayout = content?.getChildAt(0)
            val contentViewChild = if (frameLayout is FrameLayout) {
                frameLayout
            } else {
                view
            }
            //Android5.0及以上关闭轮廓裁剪
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setClipToOutline exists only from API 21 on.
                contentViewChild.setClipToOutline(false)
            }
            // If neither view is a FrameLayout, the listener is still added, but contentLayout
            // stays null and onGlobalLayout does nothing.
            if (contentViewChild is FrameLayout) {
                contentLayout = contentViewChild
            }
            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout() }
            contentViewChild.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        } catch (e: Throwable) {
            // Any failure is only printed, and fields set before it stay set.
            e.printStackTrace()
        }
    }

    fun clear(){
        if(null != contentLayout){
            contentLayout!!.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        globalLayoutListener = null
        // Resetting to 0 lets a later assist recompute on its first layout pass.
        previousVisibleHeight = 0
        contentLayout = null
    }
}
