package com.jalnoren.bean;

import com.jalnoren.analytics.AiolosAnalytics;

/** What a shown native ad was (texts, images, advertiser, ids, source), reported on exposure and click. */
public class MaterialInfoBean {

    private final String title;
    private final String desc;
    private final String iconUrl;
    private final String imageUrl;
    private final String advertiserCn;
    private final String appId;
    private final String unitId;
    private final String source;

    public MaterialInfoBean(String title, String desc, String iconUrl, String imageUrl, String advertiserCn,
                            String appId, String unitId, String source) {
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.advertiserCn = advertiserCn;
        this.appId = appId;
        this.unitId = unitId;
        this.source = source;
    }

    public void sendExposure() {
        send("material_exposure");
    }

    public void sendClick() {
        send("material_click");
    }

    private void send(String event) {
        AiolosAnalytics.get().recordEvent(event, source, advertiserCn, appId, unitId, title, desc, iconUrl, imageUrl);
    }
}
