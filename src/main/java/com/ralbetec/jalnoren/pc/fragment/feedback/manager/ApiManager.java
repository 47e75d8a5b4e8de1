/*
 * Builds the feedback submission URL by joining the path /FeedBack/SetFeedBack onto the base URL
 * from apiDomain, which is built once from its debug, dev, pre and release domains.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.manager;

import com.ralbetec.jalnoren.baseservice.net.BBDomain;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;

public class ApiManager {
    /**
     * Static, so one domain object is built when the class loads and every call shares it.
     */
    private static final BBDomain apiDomain = new BBDomain.Builder()
            .setDebugDomain("https://config-dev.example")
            .setDevDomain("https://config-dev.example")
            .setPreDomain("https://config-staging.example")
            .setReleaseDomain("https://config.example")
            .build();

    public static String getFeedBackUrl() {
        return BBNetWorkHelper.concat(apiDomain.getUrl(), "/FeedBack/SetFeedBack");
    }
}
