/*
 * Lazily creates and caches two AdManagerService proxies, one from ApiManager's default instance
 * and one from its string instance. Each getter uses double-checked locking on the class, so the
 * first caller builds the proxy and later callers reuse it.
 */
package com.jalnoren.plugin.admanager.dl;

import com.jalnoren.utils.downloadutils.ApiManager;

public class AdManagerManager {

    private static AdManagerService service;
    private static AdManagerService stringService;

    public static AdManagerService getService() {
        if (service == null) {
            synchronized (AdManagerManager.class) {
                if (service == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating a proxy.
                    service = ApiManager.get().create(AdManagerService.class);
                }
            }
        }
        return service;
    }

    public static AdManagerService getStringService() {
        if (stringService == null) {
            synchronized (AdManagerManager.class) {
                if (stringService == null) {
                    stringService = ApiManager.getStringInstance().create(AdManagerService.class);
                }
            }
        }
        return stringService;
    }

}
