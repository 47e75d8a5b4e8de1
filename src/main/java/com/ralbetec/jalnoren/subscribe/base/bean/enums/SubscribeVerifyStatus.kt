package com.ralbetec.jalnoren.subscribe.base.bean.enums

/** The answer of the parental check before a subscription. */
enum class SubscribeVerifyStatus { SUCCESS, FAIL }
