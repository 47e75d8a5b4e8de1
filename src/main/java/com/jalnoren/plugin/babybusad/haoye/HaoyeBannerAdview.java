package com.jalnoren.plugin.babybusad.haoye;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.managers.BBPluginManager;
import com.jalnoren.utils.ADUtil;
import com.jalnoren.utils.UIUtil;

import java.util.List;

/**
 * 说明: 豪业Banner广告
 */
@SuppressLint("NewApi")
public class HaoyeBannerAdview extends RelativeLayout {


    private Context mContext;
    private WebView mWebView;
    private Activity act;
    private Integer layout;
    private String requestId = "";
    private String requestUrl = "";
    private boolean addAdSuccess = false;



    public HaoyeBannerAdview(Context context) {
        super(context);
        init(context, null, -1);
    }

    public HaoyeBannerAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public HaoyeBannerAdview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        LayoutInflater.from(context).inflate(context.getResources().getIdentifier("bb_html_adview_banner", "layout", context.getPackageName()), this);
        mWebView = findViewById(context.getResources().getIdentifier("bb_html_adview_webview_banner", "id", context.getPackageName()));
    }

    /**
     * 显示广告
     */
    public void show() {
        if (!isShowing()) {
            this.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏广告
     */
    public void hide() {
        if (isShowing()) {
            this.setVisibility(GONE);
        }
    }

    /**
     * 是否显示中
     *
     * @return
     */
    public boolean isShowing() {
        return this.getVisibility() == VISIBLE;
    }

    public boolean isAddAdSuccess() {
        return addAdSuccess;
    }

    /**
     * 设置参数
     *
     * @param url
     * @param activity
     * @param layout
     */
    public void setParams(String url, Activity activity, Integer layout) {
        this.act = activity;
        this.requestUrl = url;
        setRequestId(getIdFromUrl(url));
        this.layout = layout;

    }

    /**
     * 添加广告界面
     */
    public void addAdView() {
        if (!HaoyeADSystem.getInstance().isRemoveBanner()) {

            WindowManager mWindowManager ;
            //存在相机插件时，通过WindowManager添加广告
            if (BBPluginManager.get().checkPluginIsExist("com.jalnoren.plugin.camera.PluginCamera")) {
                mWindowManager = (WindowManager) act.getSystemService(Activity.WINDOW_SERVICE);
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

            addAdSuccess = true;
        }
    }


    /**
     * 加载广告
     */
    public void loadAd() {
        HaoyeAdRequest.getInstance().buildHaoye((Activity) mContext, requestUrl, requestId, mOnHaoyeGetAllHtmlSucessListener);
    }

    private IHaoyeAd.onHaoyeGetAllHtmlSucessListener mOnHaoyeGetAllHtmlSucessListener = new IHaoyeAd.onHaoyeGetAllHtmlSucessListener() {
        @Override
        public void onSuccess(List<String> responses) {
            if (responses != null && responses.size() > 0) {
                WebSettings settings = mWebView.getSettings();


                settings.setJavaScriptEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                mWebView.addJavascriptInterface(new JsOperation((Activity) mContext), "bbad");
                settings.setCacheMode(settings.LOAD_NO_CACHE);
                mWebView.loadDataWithBaseURL(null, responses.get(0), "text/html", "utf-8", null);
                mWebView.clearCache(true);
                mWebView.destroyDrawingCache();
                addAdView();
            }
        }

        @Override
        public void onError() {

        }
    };


    public class BBAdSize {
        public static final int BANNER = 1;

        public static final int STARTUP = 2;
        public static final int SHUTDOWN = 3;


    }

    public void setUrl(String url) {
        this.requestUrl = url;
        setRequestId(getIdFromUrl(url));
    }

    private void setRequestId(String id) {
        this.requestId = id;
    }

    class JsOperation {
        Activity mActivity;

        public JsOperation(Activity mActivity) {
            this.mActivity = mActivity;
        }

        @JavascriptInterface
        public String getDeviceType() {
            String jalnoren_dvt = "2";
            if (UIUtil.isTablet(mContext)) {
                jalnoren_dvt = "3";
            }
            return jalnoren_dvt;
        }

        @JavascriptInterface
        public String getCarrier() {
            return UIUtil.getCarrier(mContext);
        }

        @JavascriptInterface
        public String getMobileMake() {
            return UIUtil.getDeviceVendor();
        }

        @JavascriptInterface
        public String getOS() {
            return "android";
        }

        @JavascriptInterface
        public String getOSVersion() {
            return UIUtil.getDeviceOperationVersion();
        }

        @JavascriptInterface
        public String getHardwareVersion() {
            return UIUtil.getDeviceModel();
        }

        @JavascriptInterface
        public String getScreenSize() {
            return UIUtil.getScreenSize(mContext);
        }

        @JavascriptInterface
        public String getScreenHeight() {
            return App.get().screenHight + "";
        }

        @JavascriptInterface
        public String getScreenWidth() {
            return App.get().screenWidth + "";
        }

        @JavascriptInterface
        public String getDevicePixelRatio() {

            return UIUtil.getDevicePixelRatio(mContext) + "";
        }

        @JavascriptInterface
        public String getConnectType() {
            return UIUtil.getConnectType(mContext);
        }

        @JavascriptInterface
        public String getIDFA() {
            return UIUtil.getUUID();
        }

        @JavascriptInterface
        public String getRequestID() {
            return requestId;
        }

        public String getRequestURL() {
            return requestUrl;
        }
    }

    /**
     * 根据Url获取请求的Id
     *
     * @param url
     * @return
     */
    private String getIdFromUrl(String url) {
        String[] tempList = url.split("&_rt=");
        String[] tempList1 = tempList[0].split("&_m=");
        String[] tempList2 = tempList1[1].split("_");
        return tempList2[2];
    }


}
