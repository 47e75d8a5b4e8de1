package com.ralbetec.jalnoren.subscribe.base.bean;

/**
 * Where a subscribe or purchase page was opened from: the source and the exact place in it.
 */
public class SubscribeSourceRouteBean {
    private final String source;
    private final String detail;

    public SubscribeSourceRouteBean(String source, String detail) {
        this.source = source;
        this.detail = detail;
    }

    public String getSource() {
        return source;
    }

    /** The exact place, or the source when none is given. */
    public String getLocation() {
        return detail == null || detail.isEmpty() ? source : detail;
    }
}
