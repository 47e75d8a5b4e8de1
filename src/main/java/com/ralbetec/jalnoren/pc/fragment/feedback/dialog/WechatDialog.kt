/*
 * Dialog that shows the WeChat official-account QR code, with a close button and a button that
 * sends the user to WeChat. onCreate inflates the binding and sets it as content before
 * configFunction runs; the lateinit binding would throw if that order changed. The QR entry is
 * looked up in ContactQrcodeManager's shared list, with a locally built entry used when none is
 * found. The confirm button copies a fixed text to the clipboard and opens WeChat when it is
 * installed, otherwise it shows a toast. The dialog is dismissed in both cases.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.ThirdUtil
import com.ralbetec.jalnoren.pc.core.widget.BaseDialog
import com.ralbetec.jalnoren.pc.fragment.feedback.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.fragment.feedback.databinding.DialogWechatBinding
import com.ralbetec.jalnoren.pc.fragment.feedback.manager.ContactQrcodeManager
import com.ralbetec.jalnoren.utils.ToastUtil

class WechatDialog: BaseDialog<BasePresenter<*>> {

    var pageType: String =""

    private lateinit var binding: DialogWechatBinding

    /**
     * The context must be non-null: the !! throws a NullPointerException otherwise. pageType is
     * stored as given.
     */
    constructor(context: Context?,pageType:String) : super(context!!) {
        this.pageType = pageType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWechatBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        //配置页面逻辑
        configFunction()
    }

    /**
     * 配置二维码及按钮
     */
    private fun configFunction() {
        //配置二维码
        val contactQrcodeBean=findWechatOfficialBean()
        // No TextView is passed, so only the image is bound. The load-result callback is left
        // empty because this dialog has no link that depends on it.
        ContactQrcodeManager.configContactQrcode(contactQrcodeBean, binding.qrImage, null) {isUseDefault ->
        }
        //配置关闭按钮
        binding.cancelText?.setOnClickListener {
            onDismissClick(it)
        }
        //配置转去微信去粘贴板
        binding.confirmText?.setOnClickListener {
            onTurnWechatClick(it)

        }
    }

    /**
     * 寻找微信公众号的联系方式
     */
    private fun findWechatOfficialBean():ContactQrcodeBean{
        val contactQrcodeBean=ContactQrcodeManager.findContactQrcodeBeanInList(ContactQrcodeManager.ContactQrcodeType.WECHAT_OFFICIAL)
        // Falls back to the built-in official-account entry when the list is empty, still loading,
        // or has no WECHAT_OFFICIAL item.
        return contactQrcodeBean?:ContactQrcodeManager.getDefaultWechatOfficialContactQrcodeBean()
    }


    private fun onDismissClick(view: View){
        dismiss()
    }

    private fun onTurnWechatClick(view: View) {
        if(ThirdUtil.isWechatInstalled(BBHelper.getApplication())){
            // The clipboard is filled before WeChat is launched, so the text is ready to paste
            // once WeChat opens.
            ThirdUtil.copyManager(BBHelper.getApplication(), "星星乐园")
            ThirdUtil.turnWechat(BBHelper.getApplication())
        }else{
            ToastUtil.showToastShort("检查到您手机没有安装微信，请安装后使用该功能")
        }
        // Runs after either branch, so the dialog closes whether or not WeChat is installed.
        dismiss()
    }

}
