package com.ralbetec.jalnoren.overseas.account.core.utils

/**
 * The account dialogs' keyboard-resize workaround: the parent center's class of the same name.
 */
typealias AndroidBug5497Workaround = com.ralbetec.jalnoren.pc.core.common.AndroidBug5497Workaround
