package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import com.ralbetec.jalnoren.pc.fragment.appsetting.common.AppSettingHelper

/**
 * Jumps to pages that other components show.
 */
object ComponentNameManager {
    /** Shows the third-party SDK (information sharing) list. */
    fun jumpThirdListSdk() {
        AppSettingHelper.Common.showShareInfoProtocolView()
    }
}
