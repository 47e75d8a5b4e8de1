package com.jalnoren.utils

/** The server's payment switch, stored by the ad-switch request under "pay4ad_state2" ("1" = open). */
object PayUtil {
    fun isPayOpen(): Boolean = "1" == SpUtil.getString("pay4ad_state2", "0")
}
