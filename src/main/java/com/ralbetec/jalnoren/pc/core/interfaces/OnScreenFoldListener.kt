package com.ralbetec.jalnoren.pc.core.interfaces

/**
 * A screen that wants to hear about fold changes of the parent-center host registers itself with
 * this type; the host keeps the registered listeners.
 */
interface OnScreenFoldListener
