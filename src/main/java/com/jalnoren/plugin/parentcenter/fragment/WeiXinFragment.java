/*
 * Shows a bind web page in a WebView once the network allows it, and lets that page call back into
 * the app. initView and reload both run netJudgmen. When a network is up and either
 * ParentCenterSystem.useNet is set or Wi-Fi is active, addWebView builds the request with getUrl,
 * configures the view and loads it. WXWebViewClient then drives the loading animation, the error
 * hint and link handling, and page script reaches JsOperation under the name activity. mWebView
 * and mLoadView are assigned only in initData, so it must have run before any path that uses them.
 */
package com.jalnoren.plugin.parentcenter.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnoren.plugin.parentcenter.BBFragment;
import com.jalnoren.plugin.parentcenter.R;
import com.jalnoren.plugin.parentcenter.handle.ParentCenterSystem;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UrlUtil;

/**
 * Description : 微信公众号绑定
 * PackageName : com.jalnoren.plugin.parentcenter.fragment
 */
public class WeiXinFragment extends BBFragment {

    private WebView mWebView;
    private ImageView mLoadView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weixin;
    }

    @Override
    public void reload() {
        netJudgmen();
    }


    /**
     * There are three outcomes, and both hints come from BBFragment. With no active network it
     * calls addNoNet. With a connection that is not Wi-Fi while ParentCenterSystem.useNet is off,
     * it calls addNetHint. Anything else loads the page.
     */
    private void netJudgmen() {
        if (NetUtil.isNetActive()) {
            if (ParentCenterSystem.useNet || NetUtil.isWiFiActive()) {
                addWebView();
            } else {
                addNetHint();
            }
        } else {
            addNoNet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.t("WeiXinFragment onResume");
    }

    @Override
    protected void initData() {
        mWebView = findView(R.id.wv_weixin);
        mLoadView = findView(R.id.pb_load);
    }

    @Override
    protected void initView() {
        netJudgmen();
    }

    @Override
    protected void initListener() {

    }

    /**
     * 获取请求的url
     *
     * @return String
     */
    public String getUrl() {
        int type;

        // The device type goes into the path as 1 for a tablet and 2 otherwise.
        if (UIUtil.isTablet()) {
            type = 1;
        } else {
            type = 2;
        }

        String deviceid = UIUtil.getDsn();

        // This is 1 when the package com.tencent.mm is installed, else 0.
        int hasweixin = ApkUtil.isAppInstalled("com.tencent.mm") ? 1 : 0;
        String url4WebView = UrlUtil.onServer("http://wx.kids-app.example/index/Bind/index/");
        // The parameters are appended path-style in a fixed order, with the device id added as-is.
        // For a tablet with that package installed, the tail is type/1/hasweixin/1/deviceid/
        // followed by the DSN.
        return url4WebView + "type/" + type + "/hasweixin/" + hasweixin + "/deviceid/" + deviceid;
    }

    /**
     * 加载WebView
     */
    public void addWebView() {
        // The URL is rebuilt on every call, so the device type and install state are read again on
        // each reload.
        String url = getUrl();

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page script calls JsOperation through the global name activity, which works only because
        // JavaScript is enabled above.
        mWebView.addJavascriptInterface(new JsOperation(), "activity");
        // An empty document is loaded and the cache cleared before the real request, so content
        // from an earlier load is replaced first.
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mWebView.clearCache(true);
        mWebView.destroyDrawingCache();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);


        mWebView.loadUrl(url);

        mWebView.setWebViewClient(new WXWebViewClient());
    }

    /**
     * 添加加载进度
     */
    private void addLoadView() {
        LogUtil.e("addLoadView = " + mLoadView.getVisibility());
        // Because of this check, repeated onPageStarted calls (one per redirect, for example) size
        // and start the animation only once until it is hidden again.
        if (mLoadView.getVisibility() != View.VISIBLE) {
            mLoadView.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mLoadView
                    .getLayoutParams();
            // The size is 256 times ParentCenterSystem.unit, truncated to whole pixels. A unit of
            // 1.3 gives 332.8, so the view is 332 by 332.
            float width = 256 * ParentCenterSystem.unit;
            float height = 256 * ParentCenterSystem.unit;
            mParams.width = (int) width;
            mParams.height = (int) height;
            mLoadView.setLayoutParams(mParams);
            // The ImageView's drawable must be an AnimationDrawable, or this cast throws.
            AnimationDrawable animationDrawable = (AnimationDrawable) mLoadView.getDrawable();
            animationDrawable.start();
        }
    }

    /**
     * 隐藏WebView和加载进度
     */
    private void removeWebView() {
        if (mWebView.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            mWebView.setVisibility(View.INVISIBLE);
        }

        if (mLoadView.getVisibility() == View.VISIBLE) {
            mLoadView.setVisibility(View.INVISIBLE);
        }
    }


    class WXWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the bind site's own pages load here, beside the native bridge; other links open
            // outside the app.
            if (UrlUtil.isPageOnHostOf(url, getUrl())) {
                view.loadUrl(url);
                return true;
            }
            // Other URLs go to whatever app handles ACTION_VIEW, and if none does, the exception
            // is only logged. Returning true in both branches keeps the WebView from loading the
            // URL itself.
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                LogUtil.e("open link failed: " + e);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            LogUtil.e("onReceivedError ===== ");
            // Any load error, not only a network one, switches to the no-network hint.
            addNoNet();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.e("onPageStarted ===== ");
            addLoadView();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.e("onPageFinished =====");
            // This only hides the animation view; the AnimationDrawable is not stopped.
            if (mLoadView.getVisibility() == View.VISIBLE) {
                mLoadView.setVisibility(View.INVISIBLE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书有任何错误都取消加载
            if (error.hasError(SslError.SSL_DATE_INVALID)
                    || error.hasError(SslError.SSL_UNTRUSTED)
                    || error.hasError(SslError.SSL_IDMISMATCH)
                    || error.hasError(SslError.SSL_EXPIRED)
                    || error.hasError(SslError.SSL_INVALID)
                    || error.hasError(SslError.SSL_NOTYETVALID)) {
                handler.cancel();
            } else {
                // Errors carrying none of the six flags above reach this branch and the load
                // continues.
                handler.proceed();
            }
        }
    }

    class JsOperation {

        /**
         * 绑定成功回调js
         */
        @JavascriptInterface
        public void bindSuccess() {
            // A successful bind is recorded under the key bind_success with value 1; nothing in
            // this class reads it back.
            KeyChainUtil.get().setKeyChain("bind_success", "1");
        }

        /**
         * 没有网络错误回调js
         */
        @JavascriptInterface
        public void noNetError() {
            // The toast appears only when there is no active network at the moment the page calls
            // this; otherwise the call does nothing.
            if (!NetUtil.isNetActive()) {
                ToastUtil.toastShort("无法连接网络");
            }
        }
    }

}
