package com.jalnoren.managers

/**
 * The confirmation before an own-app promotion downloads over mobile data: asked until the parent
 * confirmed once in this run of the app.
 */
object WeMediaFlowVerifyLogic {
    private var verified = false

    fun isShowFlowVerify(): Boolean = !verified

    fun flowVerifySucceed() {
        verified = true
    }
}
