package com.jalnoren.plugins.interfaces

/** The welcome insert plugin ("WelcomeInsert"): an ad or page shown among the start windows. */
interface IWelcomeInsert {
    fun isReady(): Boolean
    fun showWelcomeInsert()
}
