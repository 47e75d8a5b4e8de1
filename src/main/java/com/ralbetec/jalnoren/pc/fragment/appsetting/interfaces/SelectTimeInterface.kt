package com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces

/**
 * It has a single callback that passes the chosen time back as a String.
 */
interface SelectTimeInterface {
    fun selectTime(values: String)
}
