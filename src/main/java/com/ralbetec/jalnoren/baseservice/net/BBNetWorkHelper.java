package com.ralbetec.jalnoren.baseservice.net;

import com.ralbetec.jalnoren.network.BBNetwork;

/**
 * Access to the app's network manager (BBNetwork: its host override points requests at this
 * machine in tests) and URL joining.
 */
public class BBNetWorkHelper {

    public static BBNetwork getAccountNetWorkManager() {
        return BBNetwork.getInstance();
    }

    /** Joins a base URL and a path with exactly one slash between them. */
    public static String concat(String base, String path) {
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }
}
