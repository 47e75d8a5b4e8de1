package com.jalnoren.plugin.googleupdate.dl

import com.jalnoren.utils.downloadutils.ApiManager

/**
 * 升级服务工程
 */
object BBUpdateManager {
    /**
     * Each getter has its own field, so each service is always built by its own ApiManager instance.
     */
    private var updateService: BBUpdateService? = null

    private var stringUpdateService: BBUpdateService? = null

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
     * 使用ApiManager的字符串实例创建，使用独立的缓存
     */
    fun getStringUpdateService(): BBUpdateService? {
        // Returns the cached service built by getStringInstance().
        if (stringUpdateService == null) {
            synchronized(BBUpdateManager::class.java) {
                if (stringUpdateService == null) {
                    stringUpdateService = ApiManager.getStringInstance().create(BBUpdateService::class.java)
                }
            }
        }
        return stringUpdateService
    }
}
