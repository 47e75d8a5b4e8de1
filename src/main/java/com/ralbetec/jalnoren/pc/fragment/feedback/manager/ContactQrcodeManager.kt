/*
 * Singleton that loads contact QR entries from remote config, normalises them and serves them to
 * UI code. initData runs loadContactQrcodeList through ThreadManager, which fills the shared
 * contactQrcodeList. Until that finishes, findContactQrcodeBeanInList returns null.
 * configContactQrcode binds an entry's image and text and reports whether the image load failed.
 * Callers pass that flag to clickContactQrcode, which joins a QQ group or opens WechatDialog
 * depending on the entry type.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.manager

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringDef

import com.ralbetec.jalnoren.base.proxy.ThreadManager
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.core.image.ImageLoaderManager
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig
import com.ralbetec.jalnoren.pc.core.utils.CollectionUtil
import com.ralbetec.jalnoren.pc.core.utils.ThirdUtil
import com.ralbetec.jalnoren.pc.fragment.feedback.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.fragment.feedback.dialog.WechatDialog
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.utils.ToastUtil

object ContactQrcodeManager {
    //联系方式的最大显示个数
    private const val MAX_CONTACT_COUNT=3

    // 支持的联系方式，约定好固定的格式
    @StringDef(
        ContactQrcodeType.WECHAT_OFFICIAL, ContactQrcodeType.QQ_GROUP,
        ContactQrcodeType.WECHAT_GROUP, ContactQrcodeType.WECHAT_COMPANY
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactQrcodeType {
        companion object {
            /**
             * These strings are compared directly with the type field parsed from config, so they
             * must match the config values exactly.
             */
            const val WECHAT_OFFICIAL = "wechat_official" //微信公众号二维码
            const val QQ_GROUP = "qq" //QQ群二维码
            const val WECHAT_GROUP = "wechat_group" //微信群二维码
            const val WECHAT_COMPANY="wechat_ep" //微信客服二维码
        }
    }

    // 展示二维码的页面类型
    @StringDef(ShowQrcodePageType.MORE_CONTACT, ShowQrcodePageType.MY_ACCOUNT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ShowQrcodePageType {
        companion object {
            const val MORE_CONTACT = "moreContact" //常见联系方式所用的页面
            const val MY_ACCOUNT = "myAccount" //我的账户页面
        }
    }

    //约定的格式化的二维码联系方式 json 字符串字段名
    private const val CONTACT_QRCODE_STRING_KEY="matrix_PC_QRCode"


    //联系方式集合 bean
    var contactQrcodeList: MutableList<ContactQrcodeBean>? =null



    /**
     * 进行约定的二维码的初始化加载
     */
    private fun loadContactQrcodeList(){
        // Parses every config item under the fixed key into ContactQrcodeBean objects. A null or
        // empty result triggers the local fallback below.
        val list = ConfigManager.getInstance().getAllConfig(CONTACT_QRCODE_STRING_KEY, ContactQrcodeBean::class.java)
        contactQrcodeList = list
        //走本地逻辑
        if(contactQrcodeList.isNullOrEmpty()){
            // The local fallback holds three entries: official account, QQ group (already
            // configured) and WeChat customer service. The customer-service entry has no qrCode,
            // so it relies on the drawable set by configLocalField.
            contactQrcodeList= mutableListOf()
            (contactQrcodeList as MutableList<ContactQrcodeBean>).add(getDefaultWechatOfficialContactQrcodeBean())
            (contactQrcodeList as MutableList<ContactQrcodeBean>).add(getDefaultQQGruopContactQrcodeBean())
            val weChatRptBean=ContactQrcodeBean()
            weChatRptBean.type=ContactQrcodeType.WECHAT_COMPANY
            weChatRptBean.desc="微信客服"
            (contactQrcodeList as MutableList<ContactQrcodeBean>).add(weChatRptBean)
        }
        //配置本地兜底字段，并移除不支持的联系方式类型
        contactQrcodeList?.let { it ->
            val cloneList=if(CollectionUtil.isNoEmpty(it)) it else null
            // cloneList is the same list object, not a copy, so iterator.remove() below removes
            // items from contactQrcodeList itself.
            cloneList?.let {
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    val contactQrcodeBean = iterator.next()
                    // Every entry gets its local fallback fields before the type check, including
                    // entries that are then dropped.
                    contactQrcodeBean.configLocalField()
                    when (contactQrcodeBean.type) {
                        ContactQrcodeType.QQ_GROUP,ContactQrcodeType.WECHAT_COMPANY,ContactQrcodeType.WECHAT_GROUP,ContactQrcodeType.WECHAT_OFFICIAL -> {
                            //不移除
                        }

                        else -> {
                            // Entries with unsupported or missing types are dropped; for example,
                            // a config item with some fifth type would not be shown.
                            iterator.remove()
                        }
                    }
                }
            }
        }
        //需要限制显示的数量，超过的自动删除
        if(CollectionUtil.isNoEmpty(contactQrcodeList)&&(contactQrcodeList?.size?:0)>MAX_CONTACT_COUNT){
            // Keeps the first three entries in config order; for example, five supported entries
            // become the first three. subList returns a view backed by the original list.
            contactQrcodeList=contactQrcodeList?.subList(0,MAX_CONTACT_COUNT)
        }
    }

    /**
     * 结合二维码的类型，分进行二维码的加群/添加微信号
     */
    fun clickContactQrcode(context: Context?,pageType:String,contactQrcodeBean: ContactQrcodeBean?,isUseDefault:Boolean){
        // A null entry does nothing.
        if(contactQrcodeBean==null){
            return
        }
        when(contactQrcodeBean.type){
            ContactQrcodeType.QQ_GROUP ->{
                // Without a network connection the user gets a toast and no join is attempted.
                if(!NetUtil.isNetActive()){
                    ToastUtil.showToastShort("网络不给力！请检查网络设置")
                    return
                }
                // isUseDefault is true when the remote QR image failed to load. The local link is
                // then used so it matches the fallback image shown on screen.
                val qqGruopLink=if(isUseDefault) contactQrcodeBean.localDefaultLink else contactQrcodeBean.link
                qqGruopLink?.let { link->
                    if (context is Activity) {
                        // Joining a QQ group needs an Activity. A ContextWrapper is unwrapped only
                        // one level; any other context makes this a no-op.
                        ThirdUtil.joinQQGroup(context, link)

                    }else{
                        if (context is ContextWrapper) {
                            if (context.baseContext is Activity) {
                                ThirdUtil.joinQQGroup(context.baseContext as Activity, link)
                            }
                        }
                    }
                }
            }

            // Clicks on WeChat group and customer-service entries have no action.
            ContactQrcodeType.WECHAT_GROUP -> {
                //暂不处理
            }

            ContactQrcodeType.WECHAT_COMPANY -> {
                //暂不处理
            }

            // Shows WechatDialog only when the network is up. A null context makes the dialog
            // constructor throw.
            ContactQrcodeType.WECHAT_OFFICIAL ->{
                if(!NetUtil.isNetActive()){
                    ToastUtil.showToastShort("网络不给力！请检查网络设置")
                    return
                }
                //弹出展示信息弹框
                WechatDialog(context,pageType).show()
            }
        }
    }


    /**
     * 配置二维码联系方式
     * @param contactQrcodeBean 二维码联系方式所对应的实体bean
     * @param iv 二维码展示的Iamge
     * @param tv 二维码联系方式展示的文案，例如 QQ加群;微信公众号
     * @param isUseDefaultListener 二维码图片加载结果回调，加载失败时为 true，表示使用了本地兜底图
     */
    fun configContactQrcode(contactQrcodeBean: ContactQrcodeBean?,iv: ImageView?, tv: TextView?,isUseDefaultListener:(isUseDefault:Boolean)->Unit){
        // A null entry returns without calling the listener.
        contactQrcodeBean?: return
        if(iv!=null){
            val imageLoadConfigBuilder=ImageLoadConfig.Builder()
                .setAsBitmap(true)
            // The placeholder is the local drawable from configLocalField, when one was set.
            contactQrcodeBean.localDefaultQrCodeId?.let { imageLoadConfigBuilder.setPlaceHolderResId(it) }
            // The listener receives true on onError and false on onSuccess. Callers keep this
            // value and pass it to clickContactQrcode as isUseDefault.
            ImageLoaderManager.getInstance().loadImage(iv,contactQrcodeBean.qrCode,imageLoadConfigBuilder.build(),object :ImageLoaderListener{
                override fun onError() {
                    isUseDefaultListener.invoke(true)
                }

                override fun onSuccess() {
                    isUseDefaultListener.invoke(false)
                }

            })
        }
        // The description is shown only when a TextView is given.
        tv?.setText(contactQrcodeBean.desc)
    }



    /**
     * 联系方式集合中是否包含有某一个联系方式
     */
    fun findContactQrcodeBeanInList(type:String):ContactQrcodeBean?{
        // Returns null while loading has not finished or when the list is empty.
        if(contactQrcodeList.isNullOrEmpty()){
            return null
        }
        val iterator = contactQrcodeList!!.iterator()
        while (iterator.hasNext()) {
            val contactQrcodeBean = iterator.next()
            // The first entry whose type matches is returned; later duplicates of the same type
            // are never reached.
            if(TextUtils.equals(type,contactQrcodeBean.type)){
               return contactQrcodeBean
            }
        }
        return null
    }

    /**
     * 获取默认配置的 QQ 群联系方式
     */
    fun getDefaultQQGruopContactQrcodeBean():ContactQrcodeBean{
        val qqBean=ContactQrcodeBean()
        qqBean.type=ContactQrcodeType.QQ_GROUP
        qqBean.desc="QQ交流群"
        // Local fields are configured here, so the QQ default already carries its fallback
        // drawable and link when returned.
        qqBean.configLocalField()
        return qqBean
    }

    /**
     * 获取默认配置的 微信公众号 联系方式
     */
    fun getDefaultWechatOfficialContactQrcodeBean():ContactQrcodeBean{
        val wechatBean=ContactQrcodeBean()
        wechatBean.type=ContactQrcodeType.WECHAT_OFFICIAL
        wechatBean.desc="微信公众号"
        // Local fields are not configured here. loadContactQrcodeList configures them afterwards
        // for entries it builds, but callers using this result directly get none.
        return wechatBean
    }


    /**
     * 在子线程中加载联系方式数据
     */
    fun initData(){
        // Loading is handed to ThreadManager.run, so contactQrcodeList may still be null right
        // after this returns.
        ThreadManager.run { loadContactQrcodeList() }
    }


}
