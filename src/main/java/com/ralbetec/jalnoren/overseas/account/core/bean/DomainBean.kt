package com.ralbetec.jalnoren.overseas.account.core.bean

import com.google.gson.annotations.SerializedName

/**
 * 获取服务器域名地址
 */
data class DomainBean(

    @SerializedName(value = "domain", alternate = ["Domain"])
    val domain: String,

    )
