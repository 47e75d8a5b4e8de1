package com.ralbetec.jalnoren.subscribe.base.bean

/** The analytics facts of one purchase on the subscribe page: where the page was opened from. */
class SubscribeEventBean(val location: String)
