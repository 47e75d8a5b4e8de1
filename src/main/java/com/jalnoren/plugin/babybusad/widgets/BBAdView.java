/*
 * Runs a full-screen video ad inside its host Activity by stacking a loading view, a video view, a
 * web view, a progress view and a frame view, and switching between them with show and hide. When
 * the loading view reports success, the video plays from a local folder built from the ad folder
 * and stamp. Countdown callbacks record the play position in currentTime, and the close and back
 * handlers report that position as the watched duration. When the video finishes, the web view
 * gets the stored ad fields and its page, and the Activity is finished 2000 ms later. The host
 * Activity must forward onResume, onPause, onDestory, onActivityResult and onBackPressed.
 */
package com.jalnoren.plugin.babybusad.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnoren.app.App;
import com.jalnoren.plugin.babybusad.PluginJalnorenAd;
import com.jalnoren.plugin.babybusad.R;
import com.jalnoren.plugin.babybusad.logic.BBADSystem;
import com.jalnoren.plugin.babybusad.logic.BBADUnitData;
import com.jalnoren.umeng.BBUmengAnalytics;
import com.jalnoren.utils.DateUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.ReflectUtil;
import com.jalnoren.utils.SDCardUtil;
import com.jalnoren.utils.UIUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class BBAdView extends RelativeLayout {
    public static final String TAG = "com.jalnoren.plugin.baiduad2.widgets.BBAdView";

    /**
     * Child views, looked up once in init from the inflated layout and used by every callback
     * below.
     */
    private BBAdLoadingView mBBAdLoadingView;
    private BBAdVideoView mBBAdVideoView;
    private BBAdWebView mBBAdWebView;
    private BBAdProgressView mBBAdProgressView;
    private BBAdFrameView mBBAdFrameView;
    /**
     * Ad id pushed to the child views by setAdID and used as the label for duration analytics on
     * close and back.
     */
    private String adID;
    private String mUrl;
    /**
     * Text of a JSON array of exposure URLs, parsed only by sendExprosureUrl when the ad is closed
     * after playback started.
     */
    private String exprosureurl;
    private String openurl;
    private int opentype;
    /**
     * Set to true when the video finishes playing and reset to false by initUploadData.
     */
    private boolean isCompleted;
    private boolean isClicked;
    private boolean isViewed;
    /**
     * Video length and play position as last reported by the countdown listener, in milliseconds
     * (divided by 1000 for seconds); currentTime > 0 is the test for whether playback has started.
     */
    private long totalTime;
    private long currentTime;

    /**
     * Finishes the host Activity when a message arrives; the video success callback posts to it
     * with a 2000 ms delay. getContext() must be an Activity or the cast throws.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Activity act = (Activity) getContext();
            act.finish();
            // Called after finish so the two animation resource ids apply to this exit; the close
            // handler uses the same pair.
            act.overridePendingTransition(2131034122, 2131034123);
        }
    };

    /**
     * All three constructors end in init, passing -1 when no style is given.
     */
    public BBAdView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public BBAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public BBAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    /**
     * Resets the timing and the completed and clicked flags for a new play; it runs in init and
     * again on replay so the next countdown starts at zero. isViewed is not reset here.
     */
    private void initUploadData() {
        //已结束时间
        totalTime = 0;
        currentTime = 0;

        isCompleted = false;
        isClicked = false;
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        initUploadData();

        //初始化参数
        LayoutInflater.from(context).inflate(2130968605, this);
        // These lookups depend on the layout inflated just above.
        mBBAdLoadingView = findViewById(R.id.bb_baidu_plguin_loading_view);
        mBBAdVideoView = findViewById(R.id.bb_baidu_plguin_video_view);
        mBBAdWebView = findViewById(R.id.bb_baidu_plguin_web_view);
        mBBAdProgressView = findViewById(R.id.bb_baidu_plguin_progress_view);
        mBBAdFrameView = findViewById(R.id.bb_baidu_plguin_frame_view);

        // The margins scale with app-wide units: with adWidthUnit 10 and adHightUnit 10, the sides
        // and top get 30 px and the bottom gets 140 px.
        int margin = 3 * App.get().adWidthUnit;
        int marginTop = margin;
        int marginBottom = 14 * App.get().adHightUnit;
        //Loading, Video , Web
        LayoutParams paramsLoadingView = new LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // The loading, video, web and progress views get identical boxes, so they overlap exactly
        // and switching is done by visibility alone. The frame view keeps its params from the
        // layout.
        paramsLoadingView.leftMargin = margin;
        paramsLoadingView.rightMargin = margin;
        paramsLoadingView.topMargin = marginTop;
        paramsLoadingView.bottomMargin = marginBottom;

        mBBAdLoadingView.setLayoutParams(paramsLoadingView);
        LayoutParams paramsVideoView = new LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        paramsVideoView.leftMargin = margin;
        paramsVideoView.rightMargin = margin;
        paramsVideoView.topMargin = marginTop;
        paramsVideoView.bottomMargin = marginBottom;

        mBBAdVideoView.setLayoutParams(paramsVideoView);
        LayoutParams paramsWebView = new LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        paramsWebView.leftMargin = margin;
        paramsWebView.rightMargin = margin;
        paramsWebView.topMargin =  marginTop;
        paramsWebView.bottomMargin = marginBottom;

        mBBAdWebView.setLayoutParams(paramsWebView);
        LayoutParams paramsProgressView = new LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        paramsProgressView.leftMargin = margin;
        paramsProgressView.rightMargin = margin;
        paramsProgressView.topMargin =  marginTop;
        paramsProgressView.bottomMargin = marginBottom;

        mBBAdProgressView.setLayoutParams(paramsProgressView);

        //监听
        mBBAdLoadingView.setOnAdLoadingSuccessListener(mOnAdLoadingSuccessListener);
        mBBAdLoadingView.setOnAdLoadingErrorListener(mOnAdLoadingErrorListener);
        mBBAdLoadingView.setOnAdVideodLoadingListener(mOnAdLoadingListener);
        mBBAdVideoView.setOnVideoPlaySuccessListener(mOnVideoPlaySuccessListener);
        mBBAdVideoView.setOnVideoPlayErrorListener(mOnVideoPlayErrorListener);
        mBBAdVideoView.setOnVideoCountDownListener(mOnVideoCountDownListener);
        mBBAdWebView.setOnAdPlayAgainListener(mOnAdPlayAgainListener);
        mBBAdWebView.setOnAdInstallAppListener(mOnAdInstallAppListener);
        mBBAdFrameView.setOnAdCloseListener(mOnAdCloseListener);

        // Initial state: the frame is shown, and the video, web and progress views are hidden
        // until the loading callbacks reveal them.
        mBBAdFrameView.show();
        mBBAdVideoView.hide();
        mBBAdWebView.hide();
        mBBAdProgressView.hide();
    }

    public void onResume() {
        mBBAdVideoView.onResume();
        mBBAdWebView.onResume();
    }

    /**
     * Pauses the video ad in the shared ad system before pausing the child views.
     */
    public void onPause() {
        BBADSystem.get().pauseAD(BBADSystem.TYPE_VIDEO);
        mBBAdVideoView.onPause();
        mBBAdWebView.onPause();
    }

    /**
     * Stops the video ad in the ad system, then releases the child views.
     */
    public void onDestory() {
        BBADSystem.get().stopAD(BBADSystem.TYPE_VIDEO);

        mBBAdVideoView.onDestory();
        mBBAdWebView.onDestory();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mBBAdVideoView.onActivityResult(requestCode, resultCode, data);
        mBBAdWebView.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Reports the watched seconds under the plain adID; for example, 12500 ms gives 12. Unlike the
     * close handler, it adds no date suffix and posts no exposure URLs.
     */
    public void onBackPressed() {
        isClicked = false;
        if(currentTime > 0){
            BBUmengAnalytics.get().sendDuration("f106ed35bae946b7b2eb6c93b8df84c5",adID, (int) currentTime / 1000);
        }

    }

    /**************************listener 接口***************************** */
    IBBAd.OnAdLoadingSuccessListener mOnAdLoadingSuccessListener = new IBBAd.OnAdLoadingSuccessListener() {
        @Override
        public void onSuccess(String adIdFolder, String stamp) {
            // An empty folder skips the analytics event but still plays the video. Otherwise the
            // "a_" prefix is removed, so "a_123" is sent as "123".
            if(!"".equals(adIdFolder)){
                String key = "41398a3c7dc349daa38fd71e14164339";
                String adId = adIdFolder.replace("a_","");
                BBUmengAnalytics.get().sendEvent(key,adId);
            }


            //广告加载成功，隐藏Loading ， 显示VideoView
            mBBAdLoadingView.hide();
            // The progress view is shown along with the video so it can show the countdown.
            mBBAdProgressView.show();
            mBBAdVideoView.show();
            mBBAdVideoView.setAdIdFolderAndStamp(adIdFolder, stamp);
            // Plays the file at SD root + video folder + folder/stamp/mov.mp4.
            mBBAdVideoView.setVideoPath(SDCardUtil.getSDPATH() + PluginJalnorenAd.AD_FOLDER_VIDEO + adIdFolder + "/" + stamp + "/mov.mp4");
            mBBAdVideoView.videoStart();

        }
    };

    IBBAd.OnAdLoadingErrorListener mOnAdLoadingErrorListener = new IBBAd.OnAdLoadingErrorListener() {
        @Override
        public void onError() {
        }
    };

    IBBAd.OnAdLoadingListener mOnAdLoadingListener = new IBBAd.OnAdLoadingListener() {
        @Override
        public void loading(int loadProgress) {
            //显示进度对话框
            mBBAdLoadingView.show();
            mBBAdProgressView.show();
            // Shows download progress while the ad is still loading.
            mBBAdProgressView.updateLoadingProgress(loadProgress);
        }
    };

    IBBAd.OnVideoPlaySuccessListener mOnVideoPlaySuccessListener = new IBBAd.OnVideoPlaySuccessListener() {
        @Override
        public void onSuccess(String adIdFolder, String stamp) {
            // Runs when the video finishes. It moves the stored ad id, open URL, exposure URLs and
            // open type to the web view before loading the page.
            isCompleted = true;
            //播放成功，隐藏VideoView , 显示WebView
            mBBAdVideoView.hide();
            mBBAdProgressView.hide();
            mBBAdWebView.show();
            mBBAdWebView.setAdID(adID);
            mBBAdWebView.setOpenUrl(openurl);
            mBBAdWebView.setExprosureUrl(exprosureurl);
            mBBAdWebView.setOpenType(opentype);
            // The page path uses the same folder and stamp as the video but is passed without the
            // SD card root.
            mBBAdWebView.setUrl(PluginJalnorenAd.AD_FOLDER_VIDEO + adIdFolder + "/" + stamp + "/html/index.html");

            // Keeps the web page up for about 2 seconds before mHandler finishes the Activity.
            mHandler.sendMessageDelayed(new Message(), 2000);
        }
    };

    IBBAd.OnVideoPlayErrorListener mOnVideoPlayErrorListener = new IBBAd.OnVideoPlayErrorListener() {
        @Override
        public void onError() {
        }
    };

    IBBAd.OnVideoCountDownListener mOnVideoCountDownListener = new IBBAd.OnVideoCountDownListener() {
        @Override
        public void countDown(long total, long currentPlayPosition) {
            totalTime = total;
            currentTime = currentPlayPosition;

            // Remaining whole seconds: total 30000 and position 12500 give 17500 / 1000 = 17.
            int lesstime = (int) ((totalTime - currentTime)/1000);
            mBBAdProgressView.updateVideoCountDown(lesstime);
        }
    };
    IBBAd.OnAdCompletionListener mOnAdCompletionListener = new IBBAd.OnAdCompletionListener() {
        @Override
        public void onCompletion() {

        }
    };

    IBBAd.OnAdCloseListener mOnAdCloseListener = new IBBAd.OnAdCloseListener() {
        @Override
        public void onClose() {
            // The close button records the duration, posts the exposure URLs, then leaves the
            // Activity.
            isClicked = false;
            isViewed = true;

            // 播放时间判断
            if (currentTime > 0) {
                try {
                    String time = DateUtil.getCurDate();
                    // The label is adID + "_" + the current date; float division then truncation
                    // turns 12500 ms into 12.
                    BBUmengAnalytics.get().sendDuration("f106ed35bae946b7b2eb6c93b8df84c5", adID + "_" + time, (int) (currentTime/1000.0f));
                    sendExprosureUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Activity act = (Activity) getContext();
            act.finish();
            act.overridePendingTransition(2131034122, 2131034123);
        }

    };

    MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
        }
    };

    private Handler mBBWebViewHideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Hides the web view when a message reaches this handler; the replay listener posts to
            // it.
            mBBAdWebView.hide();
        }
    };

    IBBAd.OnAdPlayAgainListener mOnAdPlayAgainListener = new IBBAd.OnAdPlayAgainListener() {
        @Override
        public void onPlay() {
            // Replay is allowed only on WiFi; otherwise a toast asks the user to turn it on.
            if (NetUtil.get().isWiFiActive()) {
                //隐藏WebView前面的控件
                mBBWebViewHideHandler.sendEmptyMessage(0);
                isClicked = false;
                isViewed = true;

                // 重新播放视频广告
                BBADSystem.get().requestAdList(BBADSystem.TYPE_VIDEO);
                BBADSystem.get().playNextADDataVideo(BBADSystem.get().getNextADDataVideo());
                // 数据初始化
                initUploadData();
            } else {
                Toast.makeText(getContext(), UIUtil.getString("bb_please_turn_on_wifi"), Toast.LENGTH_SHORT).show();
            }
        }
    };

    IBBAd.OnAdInstallAppListener mOnAdInstallAppListener = new IBBAd.OnAdInstallAppListener() {
        @Override
        public void onInstall() {
            // Reads the link data from the ad system's current unit, not from this view's fields.
            // Nothing is opened when there is no current unit.
            isClicked = true;
            BBADUnitData mBBUnitData = BBADSystem.get().getUnitDataCurrent();
            if (mBBUnitData != null) {
                String appLink = mBBUnitData.getOpenUrl();
                String appKey = mBBUnitData.getAppKey();
                String appName = mBBUnitData.getAppName();
                String umKey = mBBUnitData.getUmKey();
                int openType = mBBUnitData.getOpenType();

                isClicked = true;
                isViewed = false;
                //传统点击事件
                try {
                    // The web view plugin is created by class name through ReflectUtil. Any
                    // failure, such as the class not being found, is caught and only printed.
                    Object owner = ReflectUtil.newInstance("com.jalnoren.plugin.webview.PluginWebView");
                    ReflectUtil.invokeMethod(owner, "openLink",
                            new Object[]{appLink, appKey, appName, umKey, Integer.valueOf(openType)});
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * The value is stored here as well so the video success callback can pass it to the web view
     * later.
     */
    public void setAdID(String adID) {
        this.adID = adID;
        if (mBBAdLoadingView != null) {
            mBBAdLoadingView.setAdId(adID);
        }
        if (mBBAdVideoView != null) {
            mBBAdVideoView.setAdID(adID);
        }
        if (mBBAdWebView != null) {
            mBBAdWebView.setAdID(adID);
        }
    }

    /**
     * The URL goes only to the loading view, which uses it to fetch the ad.
     */
    public void setUrl(String url) {
        this.mUrl = url;
        if (mBBAdLoadingView != null) {
            mBBAdLoadingView.setUrl(mUrl);
        }
    }

    /**
     * Passed to the video view, and kept for the web view and for sendExprosureUrl.
     */
    public void setExprosureUrl(String exprosureUrl) {
        this.exprosureurl = exprosureUrl;
        if (mBBAdVideoView != null) {
            mBBAdVideoView.setExprosureUrl(exprosureurl);
        }
    }

    public void setOpenUrl(String openUrl) {
        this.openurl = openUrl;
        if (mBBAdVideoView != null) {
            mBBAdVideoView.setOpenUrl(openurl);
        }
    }

    public void setOpenType(int opentype) {
        this.opentype = opentype;
        if (mBBAdVideoView != null) {
            mBBAdVideoView.setOpenType(this.opentype);
        }
    }
    /**
     * Throws JSONException if the text is not a JSON array. Each non-empty entry is posted once
     * through Volley with null params, and responses and errors are ignored; ["u1",""] posts only
     * u1.
     */
    private void sendExprosureUrl()throws JSONException{
        if (exprosureurl != null && !"".equals(exprosureurl)) {
            JSONArray urlsJsonArray = new JSONArray(exprosureurl);
            for (int i = 0; i < urlsJsonArray.length(); i++) {
                String urlStr = urlsJsonArray.getString(i);
                if (urlStr != null && !"".equals(urlStr)) {
                    NetUtil.get().volleyPost((Activity) getContext(), urlStr, null, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
                }
            }
        }
    }
}
