package com.jalnoren.plugin.admob.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.jalnoren.plugin.admob.R;
import com.jalnoren.plugin.admob.adapter.UnifiedNativeAdAdapter;
import com.jalnoren.plugin.admob.manager.UnifiedNativeAdManager;

/**
 * Shows the loaded AdMob native ad full screen with a close button; the ad is destroyed when the
 * screen closes, and the screen closes when the ad is closed.
 */
public class UnifiedNativeAdActivity extends Activity {

    private UnifiedNativeAdAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UnifiedNativeAdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = UnifiedNativeAdManager.getInstance().getAdapter();
        if (adapter == null || adapter.getNativeAd() == null) {
            finish();
            return;
        }
        setContentView(R.layout.admob_activity_native_ad);
        findViewById(R.id.admob_native_close).setOnClickListener(v -> finish());
        adapter.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.destroy();
            UnifiedNativeAdManager.getInstance().setAdapter(null);
        }
        super.onDestroy();
    }
}
