/*
 * Holds one contact entry: its type, description, QR image URL and optional link. configLocalField
 * then fills in a bundled fallback QR drawable, plus a fallback QQ link, chosen by type.
 * ContactQrcodeManager calls configLocalField on every loaded or locally built entry. Image
 * loading then uses the drawable as a placeholder, and a click can use localDefaultLink when the
 * remote image failed.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.bean

import com.ralbetec.jalnoren.pc.core.utils.ApkUtil
import com.ralbetec.jalnoren.pc.fragment.feedback.R
import com.ralbetec.jalnoren.pc.fragment.feedback.manager.ContactQrcodeManager

class ContactQrcodeBean {
    //联系方式类型
    var type: String? = null
    //联系方式描述
    var desc: String? = null
    //联系方式二维码链接地址
    var qrCode: String? = null
    //一些特殊的的联系方式会附加一些业务链接，例如 QQ 群二维码对应的 QQ 群加群链接
    var link: String? = null
    //当二维码链接不可用的时候，需要一个本地的默认二维码id来作为兜底加载内容
    var localDefaultQrCodeId: Int? = null
    //针对部分本地的二维码链接，需要的特殊的默认加群链接
    var localDefaultLink: String? = ""

    /**
     * 处理本地的默认值
     */
    fun configLocalField() {
        // Only the four known types are handled. Any other type, or a null one, leaves
        // localDefaultQrCodeId null and localDefaultLink at its empty-string default.
        when(type){
            ContactQrcodeManager.ContactQrcodeType.WECHAT_OFFICIAL->{//微信公众号二维码
                localDefaultQrCodeId= R.drawable.ic_qrcode_wechat_office
            }
            ContactQrcodeManager.ContactQrcodeType.QQ_GROUP->{//QQ 群二维码
                // QQ group is the only type whose fallback image and link both depend on the app
                // variant reported by ApkUtil.isTalk2kiki().
                localDefaultQrCodeId=getQQGruopLocalDefaultQrCodeId()
                localDefaultLink=getQQGruopLocalDefaultLink()
            }
            ContactQrcodeManager.ContactQrcodeType.WECHAT_GROUP->{//微信群二维码
                localDefaultQrCodeId= R.drawable.ic_qrcode_wechat_gruop

            }
            ContactQrcodeManager.ContactQrcodeType.WECHAT_COMPANY->{//微信客服二维码
                localDefaultQrCodeId= R.drawable.ic_qrcode_wechat_company
            }
        }
    }

    /**
     * Returns one of two fixed link strings. Which one depends on the same variant check used for
     * the drawable, so the link and image stay paired.
     */
    private fun getQQGruopLocalDefaultLink():String{
        return if (ApkUtil.isTalk2kiki()) {
            "GZO1MiIhcWNRelDslFCcj6mkKCpmWwcM"
        } else {
            "w31syQyXJXjSPCnnXh-P1N20ixYNPAL7"
        }
    }

    /**
     * Picks the variant-specific QQ group drawable, matching the link chosen above.
     */
    private fun getQQGruopLocalDefaultQrCodeId():Int{
        return if (ApkUtil.isTalk2kiki()) {
            R.drawable.ic_qrcode_qq_gruop_talk2kiki
        } else {
            R.drawable.ic_qrcode_qq_gruop
        }
    }


}
