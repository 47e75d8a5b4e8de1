/*
 * Shows one contact QR code with a title inside a clickable panel inflated from
 * view_contact_qrcode. setData sizes the image and title for the page type and lets
 * ContactQrcodeManager fill in both. It also wires the panel click. The manager reports a
 * new-state flag through a callback, and a later click sends that flag back along with the page
 * type and bean. Until setData runs, the panel has no click listener.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.fragment.feedback.R
import com.ralbetec.jalnoren.pc.fragment.feedback.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.fragment.feedback.manager.ContactQrcodeManager
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoTextView

// 联系二维码
class ContactQrcodeView @JvmOverloads constructor(
        private val mContext: Context,
        private val mAttrs: AttributeSet? = null,
        private val mDefStyleAttr: Int = 0)
    : AutoFrameLayout(mContext, mAttrs, mDefStyleAttr) {

    /**
     * Starts true and keeps that value unless the manager's callback in setData changes it. Clicks
     * always pass on the most recent value.
     */
    private var isNew = true

    private var qrcodeIv: ImageView
    private var titleTv: AutoTextView
    private var parentLl: AutoLinearLayout

    init {
        // Inflating with this as root attaches the layout to this view, so the lookups below find
        // its children.
        val view = View.inflate(mContext, R.layout.view_contact_qrcode, this)
        qrcodeIv = view.findViewById(R.id.qrcodeIv)
        titleTv = view.findViewById(R.id.titleTv)
        parentLl = view.findViewById(R.id.parentLl)

        init(mContext, mAttrs)
    }

    private fun init(context: Context, attrs: AttributeSet?){

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

    fun setData(bean: ContactQrcodeBean?, pageType: String){
        // Both known page types use text size 36 and differ only in image size and one title
        // spacing value. Any other page type keeps the sizes from the layout.
        if(pageType == "myAccount"){
            LayoutUtil.adapterView4LL(qrcodeIv, 256f, 256f)
            LayoutUtil.adapterView4LL(titleTv, 0f, 0f, 0f, 6f, 0f, 0f)
            LayoutUtil.adapterTextSize(titleTv, 36)
        }
        else if(pageType == "moreContact"){
            LayoutUtil.adapterView4LL(qrcodeIv, 312f, 312f)
            LayoutUtil.adapterView4LL(titleTv, 0f, 0f, 0f, 26f, 0f, 0f)
            LayoutUtil.adapterTextSize(titleTv, 36)
        }

        ContactQrcodeManager.configContactQrcode(bean, qrcodeIv, titleTv){ isNew = it }

        // Each setData call replaces the listener, so a click uses the pageType and bean from the
        // latest call.
        parentLl.setOnClickListener{ onQrcodeClick(pageType, bean, it) }
    }

    private fun onQrcodeClick(pageType: String, bean: ContactQrcodeBean?, view: View?){
        // A repeated tap that ClickUtils counts as too fast is dropped before the sound plays, so
        // the manager is not called twice.
        if(ClickUtils.isFastDoubleClick(this)){
            return
        }
        BBSoundUtil.get().playClickSound()
        ContactQrcodeManager.clickContactQrcode(context, pageType, bean, isNew)
    }
}
