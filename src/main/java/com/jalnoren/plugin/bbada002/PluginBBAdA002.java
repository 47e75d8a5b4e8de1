/*
 * Plugin that registers itself with ThirdPartyAdManager as the A002 callback and supplies two ad
 * slots: slot 01 is typed as the 360 ad and slot 02 as the Baidu ad. After onCreate, the manager
 * can ask for slot types and views and tell the plugin to show, close or destroy the 360 floating
 * banner. Ad ids come from the app's METADATA bundle and pass through StringUtil.swapLastTwoChars
 * before use.
 */
package com.jalnoren.plugin.bbada002;

import android.content.Intent;
import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.managers.ThirdPartyAdManager;
import com.jalnoren.plugins.BBPlugin;
import com.jalnoren.utils.StringUtil;
import com.baidu.mobads.AdView;
import com.qhad.ads.sdk.adcore.Qhad;

public class PluginBBAdA002 extends BBPlugin implements ThirdPartyAdManager.ThirdAdCallBackForA002 {

    @Override
    public void onCreate() {
        ThirdPartyAdManager.get().init(this);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
        
    }

    @Override
    public void onDestory() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {    

    }

    @Override
    public void onFinish() {

    }

    
    @Override
    public int getAdView01Type() {
        return ThirdPartyAdManager.BBADType.QIHU360;
    }

    @Override
    public int getAdView02Type() {
        return ThirdPartyAdManager.BBADType.BAIDUAD;
    }

    @Override
    public View buildAdView01() {
        return null;
    }

    @Override
    public View buildAdView02() {
        String strAppSpaceId = App.get().METADATA.getString("and_baiduad_app_space_id");
        // The first character of the metadata value is dropped before the swap, so an empty value
        // throws StringIndexOutOfBoundsException.
        String appSpaceId = StringUtil.swapLastTwoChars(strAppSpaceId.substring(1, strAppSpaceId.length()));
        
        String strAppId = App.get().METADATA.getString("BaiduMobAd_APP_ID");
        String appId = StringUtil.swapLastTwoChars(strAppId);
        
        AdView adView = new AdView(mActivity, appSpaceId);
        // The app id is set statically on AdView, separately from the space id given to this
        // instance.
        AdView.setAppSid(mActivity, appId);
        return adView;
    }

    @Override
    public void build360AdView() {
        String strAdSpaceid = App.get().METADATA.getString("QH_360_ID");
        String adSpaceid = StringUtil.swapLastTwoChars(strAdSpaceid);

        // Shows the banner at the top of the activity in the default size.
        Qhad.showFloatbannerAd(mActivity, adSpaceid, false, Qhad.FLOAT_BANNER_SIZE.SIZE_DEFAULT, Qhad.FLOAT_LOCATION.TOP);
     

    }

    @Override
    public void close360AdView() {
        Qhad.closeFloatbannerAd(mActivity); 
    }


    @Override
    public void destory360AdView() {
        
        Qhad.activityDestroy(mActivity);
    }
    

    public void addAd(final Integer layout) {
        // The manager call is posted to the Activity's main thread, whatever thread calls addAd;
        // removeAd works the same way.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ThirdPartyAdManager.get().addAd(layout);
            }
        });
    }
    
    public void removeAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ThirdPartyAdManager.get().removeAd();
            }
        });
    }

}
