/*
 * Gives a read-only view of the user held by BBAccountCenter and registers itself as
 * AccountManager.data. Each property reads userBean again, so the values follow the latest
 * updateUserInfo. With no user they fall back to false, 0, null or an empty string. userInfoForWeb
 * flattens the user and its first VIP entry into a JSON string of string values.
 */
package com.ralbetec.jalnoren.overseas.account.core

import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.base.bean.VipTypeInfoBean
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.base.BaseData
import com.ralbetec.jalnoren.overseas.account.base.bean.InAppOrderBean
import com.ralbetec.jalnoren.overseas.account.core.manager.InAppManager

/**
 * <pre>
 *     desc  : 账号数据实现类
 * </pre>
 */
object AccountDataImpl : BaseData() {

    /**
     * 初始化
     */
    fun init() {
        AccountManager.data = this
    }

    /**
     * 是否已登录
     */
    override val isLogin: Boolean get() {
        // Login state is only the presence of a user bean; AccountBusinessImpl.clearUserData sets
        // it to null to log out.
        return userInfo != null
    }

    /**
     * 获取AccountID
     */
    override val accountID: Long get() {
        // Returns 0 when logged out.
        return userInfo?.accountID ?: 0
    }

    /**
     * 获取邮箱
     */
    override val email: String? get() {
        return userInfo?.email
    }

    /**
     * 获取用户信息
     */
    override val userInfo: UserBean? get() {
        return BBAccountCenter.getDefault().userBean
    }

    /**
     * 二合一获取web端用户信息
     */
    override val userInfoForWeb: String get() {
        // Reading userInfo once keeps every field in the JSON from the same bean.
        val userBean = userInfo
        if (userBean != null) {
            //创建要转换json的数据
            val js: MutableMap<String, String> = mutableMapOf()
            js["accountID"] = userBean.accountID.toString()
            val avatar: String = userBean.avatarUrl
            js["avatar"] = avatar
            val nickName: String = userBean.nickName
            js["nickName"] = nickName
            val sex = userBean.sex.toString()
            js["sex"] = sex
            val phone: String = userBean.phone
            js["phone"] = phone
            val isCodeCreate = userBean.isCodeCreate.toString()
            js["isCodeCreate"] = isCodeCreate

            //获取当前VIP 类型列表，若有则读取第一个
            var vipType = 0
            var vipTypeValue = "0"
            var vipExpiry = "0"
            var vipStartTime="0"
            var vipEndTime="0"
            // Only the first element of vipTypeList is used. With no list, all the VIP fields stay
            // "0".
            if (!userBean.vipTypeList.isNullOrEmpty()) {
                val vipData = userBean.vipTypeList!![0]
                // isVip uses the stricter rule of type 1 and expiry 0. For example, type 2 with
                // expiry 0 gives isVip "0" and vipType "2", while the isMembers property would
                // return true.
                if (isMembers(vipData!!)) {
                    vipType = 1
                }
                vipTypeValue = vipData.vipType.toString()
                vipExpiry = vipData.vipExpiry.toString()
                vipStartTime = vipData.vipStartTime.toString()
                vipEndTime = vipData.vipEndTime.toString()
            }
            js["isVip"] = vipType.toString()
            js["vipType"] = vipTypeValue
            js["vipExpiry"] = vipExpiry
            js["vipStartTime"] = vipStartTime
            js["vipEndTime"] = vipEndTime

            return JsonUtil.toJson(js)
        } else {
            // The web side gets an empty string, not JSON, when no one is logged in.
            return "";
        }
    }

    /**
     * 获取vip价格列表
     */
    override val vipGoodsList: List<InAppOrderBean>? get() {
        return InAppManager.getVipGoodsList()
    }

    /**
     * 是否是会员
     * 判断逻辑：vip_type != 0 && vip_expiry != 1
     */
    override val isMembers: Boolean get() {
        val userBean = userInfo ?: return false
        // For example, type 2 with expiry 0 gives true, type 1 with expiry 1 gives false, and type
        // 0 gives false whatever the expiry.
        if (userBean.vipType == 0) {
            return false
        }
        return userBean.vipExpiry != 1
    }

    /**
     * 会员是否过期
     * 过期判断逻辑：vip_type == 1 && vip_expiry == 1
     */
    override val isMembersOverdue: Boolean get() {
        val userBean = userInfo ?: return false
        // Only type 1 counts. Type 2 with expiry 1 is neither a member nor overdue.
        return userBean.vipType == 1 && userBean.vipExpiry == 1
    }

    /**
     * 获取会员结束时间
     */
    override val vipEndTime: Long get() {
        // Returns 0L when logged out.
        val userInfo = userInfo ?: return 0L
        return userInfo.vipEndTime
    }

    /**
     * 判断该VIP数据是否为有效会员：vip_type == 1 && vip_expiry == 0
     */
    private fun isMembers(vipData: VipTypeInfoBean): Boolean {
        if (vipData.vipType == 1 && vipData.vipExpiry == 0) {
            return true
        }
        return false
    }

}
