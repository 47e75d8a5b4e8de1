package com.ralbetec.jalnoren.baseservice.net;

/**
 * A service's base URLs per environment; this build is a release build, so getUrl gives the
 * release domain (the debug one when no release domain is set).
 */
public class BBDomain {
    private final String title;
    private final String debugDomain;
    private final String devDomain;
    private final String preDomain;
    private final String releaseDomain;

    private BBDomain(Builder builder) {
        title = builder.title;
        debugDomain = builder.debugDomain;
        devDomain = builder.devDomain;
        preDomain = builder.preDomain;
        releaseDomain = builder.releaseDomain;
    }

    public String getUrl() {
        return releaseDomain != null ? releaseDomain : debugDomain;
    }

    public static class Builder {
        private String title;
        private String debugDomain;
        private String devDomain;
        private String preDomain;
        private String releaseDomain;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDebugDomain(String domain) {
            debugDomain = domain;
            return this;
        }

        public Builder setDevDomain(String domain) {
            devDomain = domain;
            return this;
        }

        public Builder setPreDomain(String domain) {
            preDomain = domain;
            return this;
        }

        public Builder setReleaseDomain(String domain) {
            releaseDomain = domain;
            return this;
        }

        public BBDomain build() {
            return new BBDomain(this);
        }
    }
}
