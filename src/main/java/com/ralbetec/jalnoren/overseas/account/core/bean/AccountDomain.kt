package com.ralbetec.jalnoren.overseas.account.core.bean

/**
 * 账号中心地区域名
 */
data class AccountDomain(val debugUrl: String, val releaseUrl: String)
