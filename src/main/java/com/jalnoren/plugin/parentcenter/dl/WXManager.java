/*
 * Lazily builds one shared WXService through ApiManager, using double-checked locking so that
 * concurrent first callers create it only once.
 */
package com.jalnoren.plugin.parentcenter.dl;

import com.jalnoren.utils.downloadutils.ApiManager;

/**
 * WXService 单例
 */
public class WXManager {
    private static WXService instance = null;

    public static WXService get() {
        if (instance == null) {
            synchronized (WXManager.class) {
                if (instance == null) {
                    instance = ApiManager.get().create(WXService.class);
                }
            }
        }
        return instance;
    }

}
