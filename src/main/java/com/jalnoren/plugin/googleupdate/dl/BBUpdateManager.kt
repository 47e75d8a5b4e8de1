package com.jalnoren.plugin.googleupdate.dl

import com.jalnoren.utils.downloadutils.ApiManager

/**
 * 升级服务工程
 */
object BBUpdateManager {
    /**
     * One shared field backs both getters, so whichever getter runs first fixes which ApiManager
     * instance builds the service for all later callers.
     */
    private var updateService: BBUpdateService? = null

    /**
     * 提供一个共用的apiClient
     *
     * @return
     */
    fun getUpdateService(): BBUpdateService? {
        // Double-checked creation; the field is not volatile, so only the synchronized block
        // guarantees a single create call.
        if (updateService == null) {
            synchronized(BBUpdateManager::class.java) {
                if (updateService == null) {
                    updateService = ApiManager.get().create(BBUpdateService::class.java)
                }
            }
        }
        return updateService
    }

    /**
     * 使用ApiManager的字符串实例创建，与上面共用同一个缓存
     */
    fun getStringUpdateService(): BBUpdateService? {
        // Returns the cached service even if it was built by get() rather than
        // getStringInstance().
        if (updateService == null) {
            synchronized(BBUpdateManager::class.java) {
                if (updateService == null) {
                    updateService = ApiManager.getStringInstance().create(BBUpdateService::class.java)
                }
            }
        }
        return updateService
    }
}
