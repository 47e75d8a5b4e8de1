package com.jalnoren.plugin.admob.manager;

import com.jalnoren.plugin.admob.adapter.UnifiedNativeAdAdapter;

/**
 * Hands the native ad being shown from its adapter to UnifiedNativeAdActivity.
 */
public class UnifiedNativeAdManager {

    private static final UnifiedNativeAdManager instance = new UnifiedNativeAdManager();

    private UnifiedNativeAdAdapter adapter;

    public static UnifiedNativeAdManager getInstance() {
        return instance;
    }

    public void setAdapter(UnifiedNativeAdAdapter adapter) {
        this.adapter = adapter;
    }

    public UnifiedNativeAdAdapter getAdapter() {
        return adapter;
    }
}
