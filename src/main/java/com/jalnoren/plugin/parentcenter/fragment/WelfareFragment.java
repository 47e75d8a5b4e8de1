/*
 * Shows a web page built from UrlUtil.getUrl4Welfare in a WebView, after the same network check as
 * the bind page, and exposes native hooks to it. initView and reload both go through netJudgmen,
 * which loads the page only when a network is up and mobile data is allowed or Wi-Fi is active.
 * WelfareWebViewClient keeps same-host pages inside the view and opens other links through the
 * app's main activity, while also driving the loading animation. Page script calls JsOperation
 * under the name activity to check, launch or install a recommended app and to send analytics
 * events. Every event goes through sendEventUmeng.
 */
package com.jalnoren.plugin.parentcenter.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.bo.WebViewBo;
import com.jalnoren.plugin.parentcenter.BBFragment;
import com.jalnoren.plugin.parentcenter.R;
import com.jalnoren.plugin.parentcenter.handle.ParentCenterSystem;
import com.jalnoren.umeng.BBUmengAnalytics;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.UrlUtil;

/**
 * Description : 家长福利
 * PackageName : com.jalnoren.plugin.parentcenter.fragment
 */
public class WelfareFragment extends BBFragment {

    private WebView mWebView;
    private ImageView mLoadView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public void reload() {
        netJudgmen();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.t("WelfareFragment onResume");
    }

    @Override
    protected void initData() {
        mWebView = findView(R.id.wv_welfare);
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
     * 根据网络状态加载页面或显示提示
     */
    private void netJudgmen() {
        // With no active network it calls addNoNet. With a connection that is not Wi-Fi while
        // ParentCenterSystem.useNet is off, it calls addNetHint. Both come from BBFragment, and
        // any other state loads the page.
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

    /**
     * Description 加载福利
     *
     */
    public void addWebView() {
        // The same getUrl4Welfare base serves as the host test in shouldOverrideUrlLoading, so
        // pages under it stay in this view.
        String welfareUrl = UrlUtil.getUrl4Welfare() + "benefits/index.shtml";

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript is enabled above so page script can reach JsOperation under the name
        // activity.
        mWebView.addJavascriptInterface(new JsOperation(), "activity");
        // An empty document is loaded and the cache cleared before the real request, so content
        // from an earlier load is replaced first.
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mWebView.clearCache(true);
        mWebView.destroyDrawingCache();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);


        mWebView.loadUrl(welfareUrl);

        mWebView.setWebViewClient(new WelfareWebViewClient());
    }

    /**
     * 添加加载进度
     */
    private void addLoadView() {
        LogUtil.e("addLoadView = " + mLoadView.getVisibility());
        // Because of this check, repeated onPageStarted calls size and start the animation only
        // once until onPageFinished hides it.
        if (mLoadView.getVisibility() != View.VISIBLE) {
            mLoadView.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mLoadView
                    .getLayoutParams();
            // The size is 256 times ParentCenterSystem.unit, truncated to whole pixels. A unit of
            // 1.5 gives 384 by 384.
            float width = 256 * ParentCenterSystem.unit;
            float height = 256 * ParentCenterSystem.unit;
            mParams.width = (int) width;
            mParams.height = (int) height;
            mLoadView.setLayoutParams(mParams);
            AnimationDrawable animationDrawable = (AnimationDrawable) mLoadView.getDrawable();
            animationDrawable.start();
        }
    }


    class WelfareWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links on the welfare base's host load in place. Returning true in every branch stops
            // the WebView from handling the URL on its own.
            if (UrlUtil.isPageOnHostOf(url, UrlUtil.getUrl4Welfare())) {
                view.loadUrl(url);
                return true;
            }
            try {
                // Other links open through App.get().mainActivity rather than the view's context.
                // A missing handler or a null activity ends in the catch, which only logs.
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                App.get().mainActivity.startActivity(in);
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
            // This only hides the animation view; the AnimationDrawable keeps its state.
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

        @TargetApi(11)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // A null response lets the WebView fetch the resource itself. URLs not starting with
            // http are logged and still get null.
            WebResourceResponse resp = null;
            if (!url.startsWith("http") && !url.startsWith("https")) {
                LogUtil.e("skip non-web resource: " + url);
            } else {
                resp = super.shouldInterceptRequest(view, url);
            }
            return resp;
        }
    }

    class JsOperation {

        /**
         * 判断推荐是否安装的回调
         *
         * @return 0 未安装, 1 已安装并跳转, 2 版本过低
         */
        @JavascriptInterface
        public int isRecommandInstall(final String url, final String adid) {
            // The result is 0 when the recommended package is absent and 2 when its version code
            // is 300 or lower. It is 1 when the version code is higher, in which case
            // jumpToRecommand launches the app before returning. So version 301 gives 1 and 300
            // gives 2.
            int isInstall = 0;
            // 推荐应用包名
            String BBPackageName = "com.ralbetec.jalnoren.recommendapp";
            // 如果推荐应用已安装
            if (ApkUtil.isAppInstalled(BBPackageName)) {
                // 如果的高级版本
                if (ApkUtil.getApkVersionCode(BBPackageName)
                        > 300) {
                    isInstall = 1;
                    // 安装了 省了回调js 直接跳转
                    jumpToRecommand(url, adid);
                } else {
                    isInstall = 2;
                }
            } else {
                isInstall = 0;
            }

            return isInstall;
        }

        /**
         * 安装推荐的回调
         *
         * @param adid
         */
        @JavascriptInterface
        public void installRecommand(String adid) {
            LogUtil.e("installRecommand===");

            String bb_pkg_name = "com.ralbetec.jalnoren.recommendapp";
            String bb_name = "儿童乐园大全";
            String bb_url = "http://openbox.mobilem.360.cn/index/d/sid/3028526";
            int adtag = 1;

            // The position id joins a fixed prefix with the page's adid, so adid 7 gives 12|福利|7.
            String adposid = "12|福利|" + adid;

            // Every argument except the position id is fixed here, so the page can only vary adid.
            WebViewBo.openLink(bb_url, bb_pkg_name, bb_name, adposid, adtag);
        }

        /**
         * umeng 进入家长福利曝光次数
         */
        @JavascriptInterface
        public void sendUmengExposure() {
            // Each sendUmeng method passes its own fixed event id to sendEventUmeng. This one
            // sends an empty label; the others use the id from the page as the label.
            String eventId = "57c5a9ecc1f746b39fcc148c07d45a0e";
            String eventLabel = "";
            sendEventUmeng(eventId, eventLabel);
        }

        /**
         * umeng 泛出前进入app的次数
         *
         * @param id
         */
        @JavascriptInterface
        public void sendUmengDetailClick(String id) {
            String eventId = "028fdbe8fe28411881b716050c423f9f";
            String eventLabel = id;
            sendEventUmeng(eventId, eventLabel);
        }

        /**
         * umeng 泛出后app的详情的曝光次数
         *
         * @param id
         */
        @JavascriptInterface
        public void sendUmengDetailsExposure(String id) {
            String eventId = "d83a57e956af4dfe92ac3c3517f059d2";
            String eventLabel = id;
            sendEventUmeng(eventId, eventLabel);
        }

        /**
         * umeng 点击开始拼团的次数
         *
         * @param id
         */
        @JavascriptInterface
        public void sendUmengJoinCount(String id) {
            String eventId = "25d6c5195a5a4ced9fbe81612f0e38e8";
            String eventLabel = id;
            sendEventUmeng(eventId, eventLabel);
        }

        /**
         * umeng 点击一键开团的次数
         *
         * @param id
         */
        @JavascriptInterface
        public void sendUmengDownloadBtnCount(String id) {
            String eventId = "dd48c49a1926495b803d14e068cef24d";
            String eventLabel = id;
            sendEventUmeng(eventId, eventLabel);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void jumpToRecommand(String url, String adid) {
        String umengEventId = "d322b3ed58fa43cd85d07d79d5bfa9b7";
        // The event is sent before the launch, so it goes out even if startActivity throws.
        sendEventUmeng(umengEventId, adid);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("recommendapp://jalnoren/game/" + url));
        App.get().mainActivity.startActivity(intent);
    }

    private void sendEventUmeng(String eventId, String eventLabel) {
        // This is the single path for every analytics event from this fragment, including the
        // launch event from jumpToRecommand.
        BBUmengAnalytics.get().sendEvent(eventId, eventLabel);
    }

}
