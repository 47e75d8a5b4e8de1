package com.jalnoren.plugins.interfaces

/** Told when the ad data has been sent at exit. */
interface IADSendDataCallback {
    fun onFinish()
}
