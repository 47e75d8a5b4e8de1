package com.ralbetec.jalnoren.baseservice.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbetec.jalnoren.utils.NetUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an agreement (privacy policy, user agreement) as a page over the caller's activity: its
 * title above a WebView on the agreement's URL. With no network, the bundled page given by
 * setPath is shown instead when the app has it.
 */
public class AgreementManager {

    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final AgreementManager instance = new AgreementManager();

    public static AgreementManager get() {
        return instance;
    }

    public Agreement showAgreementByUrl(String url) {
        return new Agreement(url);
    }

    /** One agreement page, set up in a chain and opened by show. */
    public static class Agreement {
        private final String url;
        private String title;
        private String path;
        private boolean cache;

        Agreement(String url) {
            this.url = url;
        }

        public Agreement asTitleView(String title) {
            this.title = title;
            return this;
        }

        /** The page's kind; the one kind there is (0) is the page with a title. */
        public Agreement setViewType(int viewType) {
            return this;
        }

        /** The bundled page (file:///android_asset/...) shown when there is no network. */
        public Agreement setPath(String path) {
            this.path = path;
            return this;
        }

        /** Whether the page may come from the WebView's cache. */
        public Agreement setCache(boolean cache) {
            this.cache = cache;
            return this;
        }

        /** The page turns with the screen: it lies over the caller's activity, which it follows. */
        public Agreement setScreenAuto() {
            return this;
        }

        public void show(Activity activity) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextSize(20);
            titleView.setPadding(24, 24, 24, 24);
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setCacheMode(cache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(NetUtil.isNetActive() || !hasAsset(activity) ? url : path);
            LinearLayout page = new LinearLayout(activity);
            page.setOrientation(LinearLayout.VERTICAL);
            page.addView(titleView);
            page.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            dialog.setContentView(page);
            dialog.setOnDismissListener(d -> webView.destroy());
            dialog.show();
        }

        private boolean hasAsset(Context context) {
            if (path == null || !path.startsWith(ASSET_PREFIX)) {
                return false;
            }
            try (InputStream in = context.getAssets().open(path.substring(ASSET_PREFIX.length()))) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
