package com.ralbetec.jalnoren.pc.core.interfaces

import android.content.Context

/**
 * Life of the parent-center host as a menu unit sees it; the host calls each hook for every
 * registered unit.
 */
interface IMainLifecycle {
    fun onMainCreate(context: Context)
    fun onMainResume(context: Context)
    fun onMainPause(context: Context)
    fun onMainFinish(context: Context)
    fun onMainDestroy(context: Context)
}
