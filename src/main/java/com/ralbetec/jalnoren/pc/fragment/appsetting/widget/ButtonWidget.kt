/*
 * Model of a settings button with icon, title, description and click listener, built from either
 * resource ids or ready strings.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

import android.view.View

/**
 * Description:按钮
 */
open class ButtonWidget : BaseWidget {
    val iconResId: Int
    val title: String?
    val des: String?
    val listener: View.OnClickListener?

    constructor(iconResId: Int, titleResId: Int, desResId: Int, listener: View.OnClickListener? = null) : super() {
        this.iconResId = iconResId
        // Resource ids go through resolveString, so -1 yields an empty string; only the string
        // constructor can leave des null.
        this.title = resolveString(titleResId)
        this.des = resolveString(desResId)
        this.listener = listener
    }

    constructor(
        iconResId: Int,
        title: String,
        des: String? = null,
        listener: View.OnClickListener? = null
    ) : super() {
        this.iconResId = iconResId
        this.title = title
        this.des = des
        this.listener = listener
    }
}
