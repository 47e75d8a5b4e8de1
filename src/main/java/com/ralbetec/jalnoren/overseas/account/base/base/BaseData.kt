/*
 * Exposes the current user's login state, membership, identity and goods list as abstract
 * read-only properties that an implementation computes on each read. The DEFAULT describes a
 * logged-out non-member.
 */
package com.ralbetec.jalnoren.overseas.account.base.base

import com.ralbetec.jalnoren.overseas.account.base.bean.InAppOrderBean

/**
 * description: 数据中心
 */
abstract class BaseData {

    /**
     * 获取是否登陆
     */
    abstract val isLogin: Boolean

    /**
     * 是否会员
     */
    abstract val isMembers: Boolean

    /**
     * 会员是否过期
     */
    abstract val isMembersOverdue: Boolean

    /**
     * 获取邮箱账号
     */
    abstract val email: String?

    /**
     * 获取会员VIP消失时间
     */
    abstract val vipEndTime: Long

    /**
     * 获取会员商品列表
     */
    abstract val vipGoodsList: List<InAppOrderBean>?

    /**
     * 获取账号id
     */
    abstract val accountID: Long

    /**
     * 获取用户信息
     */
    abstract val userInfo: Any?

    /**
     * 获取用户用户信息(仅供Web使用)
     */
    abstract val userInfoForWeb: String


    companion object {
        /**
         * In DEFAULT, every boolean is false, every nullable value is null, every number is zero
         * and userInfoForWeb is empty.
         */
        val DEFAULT = object : BaseData() {
            override val isLogin: Boolean
                get() = false
            override val isMembers: Boolean
                get() = false
            override val isMembersOverdue: Boolean
                get() = false
            override val email: String?
                get() = null
            override val vipEndTime: Long
                get() = 0L
            override val vipGoodsList: List<InAppOrderBean>?
                get() = null
            // This 0 cannot be told apart from a real id of 0 by value alone; isLogin is the
            // property that shows whether an account exists.
            override val accountID: Long
                get() = 0
            override val userInfo: Any?
                get() = null
            // Unlike userInfo, this property is non-null, so the web side receives an empty string
            // instead of null.
            override val userInfoForWeb: String
                get() = ""
        }
    }

}
