/*
 * Shows a 320x50 dp HTML banner ad in the host Activity. setParams parses the click-through fields
 * from JSON and stores the HTML, and must run before loadAd. loadAd sets up the WebView, loads the
 * HTML, exposes a JavaScript bridge named "activity", and attaches the view. When the page calls
 * openAD, the link opens through the web view plugin by reflection and an analytics event is sent.
 */
package com.jalnoren.plugin.babybusad.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jalnoren.managers.BBPluginManager;
import com.jalnoren.umeng.BBUmengAnalytics;
import com.jalnoren.utils.ADUtil;
import com.jalnoren.utils.ReflectUtil;
import com.jalnoren.utils.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class BBBannerAdview extends RelativeLayout {


    /**
     * The context must be an Activity, because init casts it for addContentView and the window
     * service.
     */
    private Context mContext;

    private WebView mWebView;
    private Activity act;
    private String data;
    private String adId = "";
    private String appKey;
    private String appName;
    private String appLink;
    private String umKey;
    private int openType;
    private boolean addAdSuccess = false;
    private String h5Data = "";
    private Integer layout;

    public BBBannerAdview(Context context) {
        super(context);
        init(context, null, -1);
    }

    public BBBannerAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public BBBannerAdview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    /**
     * The layout and view ids are found by name at runtime with getIdentifier in the context's
     * package.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        act = (Activity) mContext;
        LayoutInflater.from(context).inflate(context.getResources().getIdentifier("bb_html_adview_banner", "layout",
                context.getPackageName()), this);
        mWebView = findViewById(context.getResources().getIdentifier("bb_html_adview_webview_banner", "id",
                context.getPackageName()));
    }

    public void setParams(String data, String adId, String h5Data, Integer layout) {
        // On a missing or invalid key the exception is printed: fields read before the failing key
        // are set and later ones keep their old values. For example, without "umKey", openType is
        // not updated.
        setOpenADParams(data);
        this.h5Data = h5Data;
        this.adId = adId;
        this.layout = layout;
    }

    private void setOpenADParams(String data) {
        try {
            JSONObject mJson = new JSONObject(data);
            appName = mJson.getString("appName");
            appKey = mJson.getString("appKey");
            appLink = mJson.getString("appLink");
            umKey = mJson.getString("umKey");
            openType = mJson.getInt("openType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * show and hide change visibility only when it differs, so repeated calls do nothing.
     */
    public void show() {
        if (!isShowing()) {
            setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (isShowing()) {
            setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public boolean isAddAdSuccess() {
        return addAdSuccess;
    }


    public void addAdView() {
        // When the camera plugin is present, the banner is added as a WindowManager overlay;
        // otherwise it joins the Activity's content. Both use 320x50 dp converted to pixels.
        if (BBPluginManager.get().checkPluginIsExist("com.jalnoren.plugin.camera.PluginCamera")) {
            WindowManager mWindowManager = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams mLayoutParams = ADUtil.getWindowManagerADLayoutParams(layout);
            mLayoutParams.width = UIUtil.dip2Px(320);
            mLayoutParams.height = UIUtil.dip2Px(50);
            mWindowManager.addView(this, mLayoutParams);
        } else {
            FrameLayout.LayoutParams mLayoutParams = ADUtil.getADLayoutParams(layout);
            mLayoutParams.width = UIUtil.dip2Px(320);
            mLayoutParams.height = UIUtil.dip2Px(50);
            act.addContentView(this, mLayoutParams);
        }
        // Set after either attach path; isAddAdSuccess reports it.
        addAdSuccess = true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadAd() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        //自适应
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //无缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Loads the stored HTML with no base URL, as UTF-8 text/html, with caching turned off
        // above.
        mWebView.loadDataWithBaseURL(null, h5Data, "text/html", "utf-8", null);
        // The page reaches the bridge as the JavaScript object "activity", for example
        // activity.openAD(...).
        mWebView.addJavascriptInterface(new JsOperation(act), "activity");
        mWebView.clearCache(true);
        mWebView.destroyDrawingCache();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        addAdView();
    }

    class JsOperation {
        Activity mActivity;

        public JsOperation(Activity activity) {
            mActivity = activity;
        }

        @JavascriptInterface
        public void openAD(String s) {
            try {
                //传统点击事件
                Object owner = ReflectUtil.newInstance("com.jalnoren.plugin.webview.PluginWebView");
                ReflectUtil.invokeMethod(owner, "openLink",
                        new Object[]{appLink, appKey, appName, umKey, Integer.valueOf(openType)});
                // The click event is sent only if openLink did not throw.
                BBUmengAnalytics.get().sendEvent("c2d3325b1f4e463194bacf133b56d165", adId);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public class BBAdSize {
        public static final int BANNER = 1;
        public static final int STARTUP = 2;
        public static final int SHUTDOWN = 3;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }
}
