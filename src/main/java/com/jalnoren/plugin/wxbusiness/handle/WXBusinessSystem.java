/*
 * Shows a device binding web page in a full-screen layer over the game's activity, or a no-network
 * image in its place, and syncs baby and timetable data with a server. The single instance builds
 * the page address once at construction from the device type, an app install flag and the device
 * id. showView turns the caller's rectangle into layout params, then posts view creation to the UI
 * thread, and removeViewFromWX tears both views down. A WebViewClient shows a spinner overlay
 * while pages load and falls back to the error image on load errors. update4WX posts locally
 * stored data and writes back the sections the reply marks as changed.
 */
package com.jalnoren.plugin.wxbusiness.handle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnoren.app.App;
import com.jalnoren.plugin.wxbusiness.R;
import com.jalnoren.plugin.wxbusiness.logic.BabyInfoManager;
import com.jalnoren.plugin.wxbusiness.logic.TimeInfoManager;
import com.jalnoren.plugin.wxbusiness.widgets.WXWebView;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UrlUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能说明：
 * <p/>
 * 处理微信相关业务
 * <p/>
 */
public class WXBusinessSystem {

    // 加载weixinUI界面的地址
    private String url4WebView = UrlUtil.onServer("http://wx.kidsapp.example/index/Bind/index/");
    // post方法获取数据的Url
    private String url4Update = UrlUtil.onServer("http://wx.kidsapp.example/index/Api/syn_babyinfo_timetable");
    // webView最外层的layout
    private RelativeLayout webViewLayout;
    /**
     * Position and size from the last showView call; both the web view and the error image layer
     * are added with these params.
     */
    private RelativeLayout.LayoutParams webViewParams;
    /**
     * Full-screen params used when the outer layout is first added to the activity.
     */
    private RelativeLayout.LayoutParams layoutParams;
    // 显示微信界面的webview
    private WXWebView mWebView;
    /**
     * Spinner overlay placed inside the web view between onPageStarted and onPageFinished or
     * onReceivedError; null when no load is in progress.
     */
    private RelativeLayout progressLayout;
    /**
     * Pixel size of the shown area, set by getWXWebViewParams and read later when sizing the error
     * image and the spinner, so both follow the last showView call.
     */
    private int screenWidth;
    private int screenHight;
    // 无网络加载失败时的图片
    private ImageView mImageView;
    // 无网络时承载图片的layout
    private RelativeLayout imageLayout;

    /**
     * 获取weixin的实例对象
     *
     * @return weixin的单例对象
     */
    public static WXBusinessSystem get() {
        // The holder class is loaded only on this first call, so the instance and its init are
        // created lazily and once, with class initialization guarding concurrent first calls.
        return WXBusinessSystemHolder.INSTANCE;
    }

    private WXBusinessSystem() {
        // init reads App.get().mainActivity, so the address depends on the activity set at the
        // time of the first get().
        init();
    }

    private static class WXBusinessSystemHolder {
        private static final WXBusinessSystem INSTANCE = new WXBusinessSystem();
    }

    /**
     * 请求微信公众平台时调用，显示webview界面
     *
     * @param x x坐标
     * @param y y坐标
     * @param w 宽度
     * @param h 高度
     */
    public void showView(int x, int y, int w, int h) {
        // Computed before either branch because both posted runnables read webViewParams when they
        // later run on the UI thread.
        webViewParams = getWXWebViewParams(x, y, w, h);
        // 联网状态下加载webView
        if (NetUtil.get().isNetActive()) {
            showWXWebView();
        } else {
            // 无网络状态下加载imageView
            showErrorView();
        }
    }

    /**
     * 在WXBusinessSystem初始化的时候将url4WebView拼装完善，避免在webview生成后再次添加数据
     */
    public void init() {
        // 百宝箱运行设备类型：平板or手机
        int deviceType;
        // Runs once from the constructor; each run appends the type, hasweixin and deviceid
        // segments to the current url4WebView. For example, a phone with the app installed gives
        // the base address followed by type/2/hasweixin/1/deviceid/ and then the dsn.
        if (UIUtil.isTablet(App.get())) {
            deviceType = 1;
        } else {
            deviceType = 2;
        }
        // 百宝箱运行设备的唯一标志——dsn
        String deviceid = UIUtil.getDsn(App.get().mainActivity);
        // 安装微信的状态
        int isAppInstalled = ApkUtil.isAppInstalled("com.tencent.mm") ? 1 : 0;
        // 更新WX加载地址列表
        url4WebView = url4WebView + "type/" + deviceType + "/hasweixin/" + isAppInstalled + "/deviceid/" + deviceid;

    }

    /**
     * 加载并显示Webview
     */
    public void showWXWebView() {
        // A view is built only when none exists; a second showView while one is shown leaves the
        // existing view and its position as they are.
        if (mWebView == null) {
            App.get().mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The outer full-screen layout is created once and shared with showErrorView;
                    // it stays in the activity after the views inside it are removed.
                    if (webViewLayout == null) {
                        webViewLayout = new RelativeLayout(App.get().mainActivity);
                        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        App.get().mainActivity.addContentView(webViewLayout, layoutParams);
                    }
                    mWebView = new WXWebView(App.get().mainActivity);
                    // pauseTimers in removeWebViewFromGame pauses timers for every WebView in the
                    // process, so a new view resumes them before it loads anything.
                    mWebView.resumeTimers();

                    WebSettings settings = mWebView.getSettings();
                    //启用JavaScript
                    settings.setJavaScriptEnabled(true);
                    //使用宽视口
                    settings.setUseWideViewPort(true);
                    //以概览模式加载页面
                    settings.setLoadWithOverviewMode(true);
                    //自适应屏幕
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    //设置缓存
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                    //加入java script接口
                    mWebView.addJavascriptInterface(new JsOperation(), "activity");

                    //定义webview什么都不加载
                    mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    //清空cache
                    mWebView.clearCache(true);
                    //消除画图缓存
                    mWebView.destroyDrawingCache();
                    //去掉系统默认的滚动条属性
                    mWebView.setHorizontalScrollBarEnabled(false);
                    mWebView.setVerticalScrollBarEnabled(false);
                    // The bind address is loaded only after the blank page and the cache clear
                    // above, and LOAD_NO_CACHE keeps it from being served out of the cache.
                    mWebView.loadUrl(url4WebView);
                    mWebView.setWebViewClient(new WXWebViewClient());
                    // Added with the params from the latest showView, inside the shared outer
                    // layout that sits over the game.
                    webViewLayout.addView(mWebView, webViewParams);
                }
            });
        }
    }

    /**
     * 将webview从游戏View上移除
     */
    private void removeWebViewFromGame() {
        // Resetting mWebView to null on the UI thread is what lets a later showWXWebView build a
        // new view.
        if (mWebView != null) {
            App.get().mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webViewLayout.removeView(mWebView);
                    mWebView.clearHistory();
                    mWebView.clearCache(true);
                    // Pauses timers process-wide; showWXWebView resumes them for the next view.
                    mWebView.pauseTimers();
                    mWebView = null;
                }
            });
        }
    }

    /**
     * 加载网络失败时显示imageview，无网络时调用
     */
    private void showErrorView() {
        // 先移除游戏中残留的webview
        removeWebViewFromGame();
        // Only one error image layer is built until removeErrorView sets imageLayout back to null.
        if (imageLayout == null) {
            App.get().mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webViewLayout == null) {
                        webViewLayout = new RelativeLayout(App.get().mainActivity);
                        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        App.get().mainActivity.addContentView(webViewLayout, layoutParams);
                    }
                    imageLayout = new RelativeLayout(App.get().mainActivity);
                    webViewLayout.addView(imageLayout, webViewParams);
                    int w = screenWidth / 2;
                    // Image width is half the shown width and height is that width scaled by
                    // 527/550 in integer arithmetic: a screenWidth of 1100 gives w 550 and h 527.
                    int h = w * 527 / 550;
                    RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(w, h);
                    imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mImageView = new ImageView(App.get().mainActivity);
                    // 设置无网络提示图片
                    mImageView.setImageResource(R.mipmap.jalnoren_web_net_error);
                    imageLayout.addView(mImageView, imageViewParams);
                }
            });
        }
    }

    /**
     * 移除错误时显示的view
     */
    private void removeErrorView() {
        if (imageLayout != null) {
            App.get().mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both fields go back to null so the next showErrorView builds the layer
                    // again.
                    webViewLayout.removeView(imageLayout);
                    imageLayout.removeView(mImageView);
                    imageLayout = null;
                    mImageView = null;
                }
            });
        }
    }

    /**
     * public void removeViewFromWX() 用户停止微信操作时调用，移除微信相关界面
     */
    public void removeViewFromWX() {
        // Removes the web view first, then the error image; each step does nothing when its view
        // is absent.
        removeWebViewFromGame();
        removeErrorView();
    }

    /**
     * 联网过程中遇到节点，post数据，请求update并存储在本地
     */
    public void update4WX() {
        // 取得当前设备的dsn，post到服务器查询是否有更新的数据
        String dsn = UIUtil.getDsn(App.get().mainActivity);
        // 查询数据是否更新，并将数据保存到本地
        final Map<String, String> paramsMap = new HashMap<>();
        // 完善请求时需要发送到服务器地数据——deviceid
        paramsMap.put("deviceid", dsn);
        // 宝贝信息
        BabyInfoManager.get().getLocalInfo(paramsMap);
        // 课程表信息
        TimeInfoManager.get().getLocalInfo(paramsMap);
        // The map now holds the deviceid plus whatever the two managers added from local storage.
        // A reply goes to upDateLocalData, and a failure is only logged, leaving local data
        // unchanged.
        NetUtil.get().volleyPost(App.get().mainActivity, url4Update, paramsMap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                upDateLocalData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("提交失败");
            }
        });
    }

    /**
     * 更新本地存储的数据
     *
     * @param response 服务器端返回json
     */
    private void upDateLocalData(String response) {
        try {
            // 更新微信界面数据
            JSONObject jsonObj = new JSONObject(response);
            // getString and getJSONObject throw JSONException when a key is missing, which stops
            // processing there; baby data already saved stays saved if the timetable part then
            // fails. device_status 0 resets the bind flag to 0, 1 checks both sections, and any
            // other value changes nothing.
            String device_status = jsonObj.getString("device_status");
            if ("0".equals(device_status)) {
                // 设置关键字 默认为0
                KeyChainUtil.get().setKeyChain("bind_success", "0");
            } else if ("1".equals(device_status)) {
                // Each section is written locally only when its status is 2, so baby_status 2 with
                // timetable_status 1 updates baby data only.
                String baby_status = jsonObj.getString("baby_status");
                // 宝宝信息数据
                if ("2".equals(baby_status)) {
                    JSONObject baby_data = jsonObj.getJSONObject("baby_data");
                    BabyInfoManager.get().setLocalInfo(baby_data);
                }
                String time_status = jsonObj.getString("timetable_status");
                // 课程表数据
                if ("2".equals(time_status)) {
                    JSONObject timetable_data = jsonObj.getJSONObject("timetable_data");
                    TimeInfoManager.get().setLocalInfo(timetable_data);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据横竖屏获取webviewparams
     *
     * @param x x坐标
     * @param y y坐标
     * @param w 宽度
     * @param h 高度
     * @return 最终的微信依赖包含内容参数对象
     */
    private RelativeLayout.LayoutParams getWXWebViewParams(int x, int y, int w, int h) {
        // 是否是3D游戏
        RelativeLayout.LayoutParams params;
        // A FRAME_WORK value of 3D means the arguments are already pixels; any other value treats
        // them as base-resolution units with y measured from the bottom.
        String frame = App.get().METADATA.getString("FRAME_WORK");
        if ("3D".equals(frame)) {
            screenWidth = w;
            screenHight = h;
            params = new RelativeLayout.LayoutParams(w, h);
            params.leftMargin = x;
            params.topMargin = y;
        } else {
            // With baseHeight 720, gameHight 1080 and h 200, x1 is 520 and screenHight becomes
            // 1080*520/720 = 780, so the height comes from baseHeight minus h, not from h itself.
            int x1 = App.get().baseHeight - h;
            //screenHight:从屏幕底部开始算的相对坐标
            screenHight = App.get().gameHight * x1 / App.get().baseHeight;
            // Scales w by gameWidth/baseWidth: w 640 with gameWidth 1920 and baseWidth 1280 gives
            // 960.
            screenWidth = App.get().gameWidth * w / App.get().baseWidth;
            params = new RelativeLayout.LayoutParams(screenWidth, screenHight);
            // The division is done in integers before widening to float; x 100 with the widths
            // above gives 150 plus gameLeft.
            float left = App.get().gameWidth * x / App.get().baseWidth + App.get().gameLeft;
            params.leftMargin = (int) left;
            // Flips y from bottom-up to top-down: with y 0 and the numbers above, top is 1080 -
            // 780 - 0 + gameTop = 300 + gameTop, which puts the view's bottom at the game's bottom
            // edge.
            float top = App.get().gameHight - screenHight - App.get().gameHight * y / App.get().baseHeight + App.get().gameTop;
            params.topMargin = (int) top;
        }
        return params;
    }

    /**
     * 微信web界面和android通信的接口
     */
    class JsOperation {
        /**
         * 绑定成功
         */
        @JavascriptInterface
        public void bindSuccess() {
            // 记录绑定成功状态
            KeyChainUtil.get().setKeyChain("bind_success", "1");
        }

        /**
         * 无网络
         */
        @JavascriptInterface
        public void noNetError() {
            // 无网络
            if (!NetUtil.get().isNetActive()) {
                // The toast appears only when the device has no active network, so a page that
                // reports this while online shows nothing.
                ToastUtil.toastShort("无法连接网络");
            }
        }
    }

    /**
     * webview加载过程的web事件的功能定义方法
     */
    class WXWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Only the bind site's own pages load here, beside the native bridge; other links open
            // outside the app.
            if (UrlUtil.isPageOnHostOf(url, url4WebView)) {
                webView.loadUrl(url);
                return true;
            }
            // A failure to start an activity, for example when no app handles the link, is only
            // logged; true is still returned, so the web view never loads the outside link itself.
            try {
                App.get().mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                LogUtil.e("open link failed: " + e);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The spinner is dropped first. showErrorView also removes this web view, so the error
            // image takes its place at the same position.
            view.removeView(progressLayout);
            progressLayout = null;
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (mWebView != null) {
                showErrorView();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Removes any earlier spinner first so at most one overlay sits in the view.
            view.removeView(progressLayout);
            progressLayout = new RelativeLayout(App.get().mainActivity);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            ProgressBar progress = new ProgressBar(App.get().mainActivity);
            // Spinner size scales 300 by the shown-to-game ratio: a screenWidth of 960 with a
            // gameWidth of 1920 gives 150.
            int proWidth = screenWidth * 300 / App.get().gameWidth;
            int proHeight = screenHight * 300 / App.get().gameHight;
            RelativeLayout.LayoutParams proParams = new RelativeLayout.LayoutParams(proWidth, proHeight);
            proParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            progress.setIndeterminateDrawable(App.get().getResources().getDrawable(R.drawable.bb_progress_bus_anim));
            progressLayout.addView(progress, proParams);
            view.addView(progressLayout, layoutParams);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Clearing the field marks that no load is in progress.
            view.removeView(progressLayout);
            progressLayout = null;
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels the load when the error carries any of the six listed flags and proceeds
            // otherwise.
            if (error.hasError(SslError.SSL_DATE_INVALID) || error.hasError(SslError.SSL_EXPIRED) || error.hasError(SslError.SSL_IDMISMATCH)
                    || error.hasError(SslError.SSL_INVALID) || error.hasError(SslError.SSL_NOTYETVALID) || error.hasError(SslError.SSL_UNTRUSTED)) {
                handler.cancel();
            } else {
                handler.proceed();
            }
        }
    }
}
