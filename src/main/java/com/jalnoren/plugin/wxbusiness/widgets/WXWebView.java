/*
 * WebView that turns the back key into a quit confirmation and, when created with a Context only,
 * takes focus on touch. On back, showDialog asks the ad plugin found through BBPluginManager for
 * ad data by reflection. Usable data with ads switched on leads to a custom quit dialog built from
 * that JSON, and anything else leads to the plain one. Both dialogs are static PlatformSystem
 * methods, also reached by reflection, and any exception is printed and swallowed.
 */
package com.jalnoren.plugin.wxbusiness.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.jalnoren.managers.AppAdManager;
import com.jalnoren.managers.BBPluginManager;
import com.jalnoren.plugins.BBPlugin;
import com.jalnoren.utils.ReflectUtil;

import org.json.JSONObject;

/**
 * 微信自定义WebView
 */
public class WXWebView extends WebView {

    public WXWebView(Context context) {
        super(context);
        // Requesting focus on press and release lets the view receive key input such as back, and
        // returning false leaves the touch to normal WebView handling. The constructors that take
        // attributes install no such listener.
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
    }

    public WXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WXWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Argument passed to the ad plugin's getADData when the quit dialog is prepared.
     */
    public static final int SHUTDOWN = 2;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back is consumed and opens the quit flow, while any other key returns false and so is
        // reported as unhandled.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            showDialog();
            ret = true;
        }
        return ret;
    }

    /**
     * 显示退出确认dialog
     */
    private void showDialog() {
        // 判断广告插件是否存在
        if (BBPluginManager.get().checkPluginIsExist("com.jalnoren.plugin.babybusad.PluginJalnorenAd")) {
            BBPlugin adPlugin = BBPluginManager.get().getPlugin("com.jalnoren.plugin.babybusad.PluginJalnorenAd");
            if (adPlugin != null) {
                try {
                    String result = (String) ReflectUtil.invokeMethod(adPlugin, "getADData", new Object[]{SHUTDOWN});
                    // For example, a result of "{}", a null result, or an ad status other than 1
                    // falls back to the plain dialog.
                    if (result != null && !"{}".equals(result) && AppAdManager.get().getADOpenStatus() == 1) {
                        showCustomDialogQuitConfirm(result);
                    } else {
                        showDialogQuitConfirm();
                    }
                } catch (Exception e) {
                    // In this case, as when the plugin lookup returns null, no dialog is shown.
                    e.printStackTrace();
                    System.err.println("[PluginJalnorenAd]getADData() fail!");
                }
            }
        } else {
            showDialogQuitConfirm();
        }
    }

    private void showDialogQuitConfirm() {
        try {
            ReflectUtil.invokeStaticMethod("com.jalnoren.bbmodule.system.jni.PlatformSystem",
                    "showDialogQuitConfirm", new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCustomDialogQuitConfirm(String result) {
        try {

            JSONObject jsonObject = new JSONObject(result);
            String appKey = jsonObject.getString("appKey");
            String appLink = jsonObject.getString("appLink");
            String appName = jsonObject.getString("appName");
            String appImagePath = jsonObject.getString("appImagePath");
            // openType and adID arrive as strings and are parsed to ints, so a missing key or a
            // non-numeric value throws into the catch below and no dialog appears.
            int openType = Integer.parseInt(jsonObject.getString("openType"));
            String umKey = jsonObject.getString("umKey");
            int adID = Integer.parseInt(jsonObject.getString("adID"));

            // The argument order must match the parameter order of
            // PlatformSystem.showCustomDialog4WX, and the two ints are boxed as Integer.
            ReflectUtil.invokeStaticMethod("com.jalnoren.bbmodule.system.jni.PlatformSystem",
                    "showCustomDialog4WX",
                    new Object[]{appImagePath,
                            appLink,
                            appKey,
                            appName,
                            umKey,
                            openType,
                            adID});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
