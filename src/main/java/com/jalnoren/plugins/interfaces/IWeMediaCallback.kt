package com.jalnoren.plugins.interfaces

/** Result of loading an own-media ad. */
interface IWeMediaCallback {
    fun onLoadSuccess()
    fun onLoadFail(msg: String)
}
