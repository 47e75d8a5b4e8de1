package com.jalnoren.plugin.account.bean

/**
 * 登陆信息部分的隐私文案开关配置文件
 */
data class LoginPrivacySwitchBean(
    val show: Boolean   //是否显示隐私文案
)
