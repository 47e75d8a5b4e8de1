package com.jalnoren.plugin.account.bean

/**
 * 注销账号的配置文件
 */
data class DeleteAccountConfigBean(
    val deleteAccountUrl: String?, //注销账号页面url
    val withdrawDeleteAcccountUrl: String //撤销注销账号url
)
