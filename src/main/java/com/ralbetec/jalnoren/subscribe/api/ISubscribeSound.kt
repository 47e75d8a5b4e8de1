/*
 * Sound playback hooks; playSound may return a null ID.
 */
package com.ralbetec.jalnoren.subscribe.api

interface ISubscribeSound {

    fun playSound(url: String,isLoop:Boolean): Int?

    fun playNoNet()

    fun onDestroySound()

    fun onPauseSound(soundID: Int)
}
