/*
 * Shows a single BBAdView centred over a dimmed black backdrop, set up from intent extras, and
 * forwards lifecycle, activity-result and back events to that view. On creation it listens for
 * screen on/off and phone-state broadcasts, and both receivers store the last action they saw in a
 * static field. onResume checks that field and skips resuming while the last action was
 * screen-off. After a real pause, resuming also calls onResumeByOtherActivity on the static
 * gameActivity by reflection.
 */
package com.jalnoren.plugin.babybusad.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.plugin.babybusad.R;
import com.jalnoren.plugin.babybusad.logic.BBADSystem;
import com.jalnoren.plugin.babybusad.widgets.BBAdView;
import com.jalnoren.utils.ReflectUtil;
import com.jalnoren.widgets.BBActivity;

public class VideoAdActivity extends BBActivity {

    private BBAdView mBBAdView;
    /**
     * Static, so it is shared by all instances and outlives this one; it starts empty, so the
     * first onResume proceeds normally.
     */
    private static String receiveAction = "";
    private RelativeLayout mRootLayout;
    private String adId;
    private String detailurl;
    private String exprosureurl;
    private String openurl;
    private int opentype;
    /**
     * Assigned outside this class; while null, the resume callback is skipped.
     */
    public static Activity gameActivity;
    /**
     * Set in onPause and cleared once the resume callback has been made, so the callback runs at
     * most once per pause.
     */
    private boolean isFromOnPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filterPhone = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filterPhone.setPriority(9000);
        IntentFilter filterActionScreenOff = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filterActionScreenOff.setPriority(9002);
        IntentFilter filterActionScreenOn = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filterActionScreenOn.setPriority(9003);
        // The power-button receiver is registered twice, once per screen action, and the single
        // unregisterReceiver call for it in onDestroy removes both registrations.
        registerReceiver(receiverPhone, filterPhone);
        registerReceiver(receiverPowerBtn, filterActionScreenOff);
        registerReceiver(receiverPowerBtn, filterActionScreenOn);
        BBADSystem.get().registerVideoAdActivity(this);
    }

    @Override
    protected View initContentView() {
        adId = getIntent().getStringExtra("adid");
        detailurl = getIntent().getStringExtra("detailurl");
        exprosureurl = getIntent().getStringExtra("exprosureurl");
        openurl = getIntent().getStringExtra("openurl");
        // A missing opentype extra becomes -1, while missing string extras arrive as null and are
        // passed to the view as they are.
        opentype = getIntent().getIntExtra("opentype",-1);
        mRootLayout = new RelativeLayout(this);
        RelativeLayout mBackgroundLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams mBackgroundLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mBackgroundLayout.setBackgroundColor(0xFF000000);
        // An opaque black layer at alpha 0.6 dims the screen behind the ad instead of hiding it,
        // and MATCH_PARENT makes it cover the whole root.
        mBackgroundLayout.setAlpha(0.6F);
        mRootLayout.addView(mBackgroundLayout, mBackgroundLayoutParams);
        mBBAdView = new BBAdView(this);
        mBBAdView.setAdID(adId);
        mBBAdView.setUrl(detailurl);
        mBBAdView.setExprosureUrl(exprosureurl);
        mBBAdView.setOpenUrl(openurl);
        mBBAdView.setOpenType(opentype);
        // The ad size comes from App's adWidth and adHight, which LayoutParams takes in pixels,
        // and the view is centred in the root.
        RelativeLayout.LayoutParams mBBAdViewParams = new RelativeLayout.LayoutParams(App.get().adWidth,App.get().adHight);
        mBBAdViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRootLayout.addView(mBBAdView, mBBAdViewParams);
        return mRootLayout;
    }

    public BBAdView getBBAdView() {
        return mBBAdView;
    }

    @Override
    protected void onResume() {
        // After a screen-off, neither the callback nor mBBAdView.onResume runs, and isFromOnPause
        // stays true. The next screen-on or phone-state broadcast overwrites receiveAction, so the
        // resume after that goes through.
        if(!Intent.ACTION_SCREEN_OFF.equals(receiveAction)){
            if(isFromOnPause && gameActivity != null){ // 只有从onPause界面回来才需要回调一个方法
                isFromOnPause = false;
                try {
                    // A reflection failure is only printed, and the ad view still resumes below.
                    ReflectUtil.invokeMethod(gameActivity, "onResumeByOtherActivity");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mBBAdView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        mBBAdView.onPause();
        isFromOnPause = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(receiverPhone !=null){
            unregisterReceiver(receiverPhone);
        }
        if(receiverPowerBtn !=null){
            unregisterReceiver(receiverPowerBtn);
        }
        // Runs after both receivers are unregistered, so no broadcast can reach this activity
        // while the view is being torn down.
        mBBAdView.onDestory();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mBBAdView.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        mBBAdView.onBackPressed();
        // The view handles back first, and then the activity finishes no matter what, using a fade
        // transition.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * On screen-off this calls the activity's own onPause, which pauses the ad view and sets
     * isFromOnPause. On screen-on it only records the action, which unblocks the next onResume.
     */
    private final BroadcastReceiver receiverPowerBtn = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            doReceivePowerBtn(context, intent);
        }

        public void doReceivePowerBtn(Context context, Intent intent) {
            receiveAction = intent.getAction();
            if(Intent.ACTION_SCREEN_ON.equals(receiveAction)){
                // 亮屏 不做任何操作
            }else if(Intent.ACTION_SCREEN_OFF.equals(receiveAction)){
                // 灭屏
                onPause();
            }
        }
    };

    /**
     * Its effect is overwriting receiveAction, so any phone-state change after a screen-off lets
     * the next onResume resume the ad view again; the call-state branches hold only comments.
     */
    private final BroadcastReceiver receiverPhone = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            doReceivePhone(context, intent);
        }

        public void doReceivePhone(Context context, Intent intent) {
            receiveAction = intent.getAction();
            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(receiveAction)) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                switch (tm.getCallState()) {
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        // 电话接通
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        // 电话挂断
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        // 电话打进来
                        break;
                }
            }
        }
    };

}
