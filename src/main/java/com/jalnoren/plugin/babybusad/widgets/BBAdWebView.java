package com.jalnoren.plugin.babybusad.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalnoren.plugin.babybusad.R;
import com.jalnoren.utils.SDCardUtil;

import java.io.File;

/**
 * The end page of the own video ad: the ad's local html page with a replay and an install
 * button, which report to the listeners the ad view set.
 */
public class BBAdWebView extends RelativeLayout {

    private WebView mWebView;
    private IBBAd.OnAdPlayAgainListener mOnAdPlayAgainListener;
    private IBBAd.OnAdInstallAppListener mOnAdInstallAppListener;
    private String adID;
    private String openUrl;
    private String exprosureUrl;
    private int openType;

    public BBAdWebView(Context context) {
        super(context);
        init(context);
    }

    public BBAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bb_bbad_web_view, this);
        mWebView = findViewById(R.id.bb_bbad_web_view_webview);
        Button replay = findViewById(R.id.bb_bbad_web_view_replay);
        Button install = findViewById(R.id.bb_bbad_web_view_install);
        replay.setOnClickListener(v -> {
            if (mOnAdPlayAgainListener != null) {
                mOnAdPlayAgainListener.onPlay();
            }
        });
        install.setOnClickListener(v -> {
            if (mOnAdInstallAppListener != null) {
                mOnAdInstallAppListener.onInstall();
            }
        });
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onPause() {
        mWebView.onPause();
    }

    public void onDestory() {
        mWebView.destroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setAdID(String adID) {
        this.adID = adID;
    }

    /** Shows the page at this path under the SD card root. */
    public void setUrl(String localRelPath) {
        mWebView.loadUrl(Uri.fromFile(new File(SDCardUtil.getSDPATH() + localRelPath)).toString());
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setExprosureUrl(String exprosureUrl) {
        this.exprosureUrl = exprosureUrl;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setOnAdPlayAgainListener(IBBAd.OnAdPlayAgainListener listener) {
        this.mOnAdPlayAgainListener = listener;
    }

    public void setOnAdInstallAppListener(IBBAd.OnAdInstallAppListener listener) {
        this.mOnAdInstallAppListener = listener;
    }
}
