/*
 * Lazily creates a single BBInterstitialService from ApiManager's string Retrofit instance and
 * returns that same object to every caller.
 */
package com.jalnoren.plugin.babybusinterstitial.dl

import com.jalnoren.utils.downloadutils.ApiManager

/**
 * 文件说明：服务接口管理器
 */
object BBInterstitialApiManager {

    private var service: BBInterstitialService? = null

    /**
     * 单例进行初始化,防止多次调用
     */
    fun getService(): BBInterstitialService {
        if (service == null) {
            //防止多个线程初始化多次
            synchronized(BBInterstitialApiManager::class.java) {
                // Checked again under the lock so a thread that waited does not create a second
                // service.
                if (service == null) {
                    service = ApiManager.getStringInstance().create<BBInterstitialService>(BBInterstitialService::class.java)
                }
            }
        }

        // Not null here, because the block above has just assigned it.
        return service!!
    }
}
