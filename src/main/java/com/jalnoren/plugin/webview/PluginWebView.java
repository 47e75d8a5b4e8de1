package com.jalnoren.plugin.webview;

import com.jalnoren.bo.WebViewBo;

/** Opens an own ad's link; the ad views create it by class name and call openLink. */
public class PluginWebView {

    public void openLink(String appLink, String appKey, String appName, String umKey, int openType) {
        WebViewBo.openLink(appLink, appKey, appName, umKey, openType);
    }
}
