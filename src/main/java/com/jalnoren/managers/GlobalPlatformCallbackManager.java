/*
 * Relays platform-side events to other parts of the app. Parent verification results are posted as
 * JSON on the RxBus topic "WEBVIEW_PARENT_VERIFY". Network type updates go to the game through
 * EngineCallbackManager as "CommonCallback"/"NetState". Self-media messages are posted on
 * "WEMEDIA_CALLBACK". parentCheck opens a verification dialog through BBCommonHelp and turns its
 * two outcome callbacks into a result bean that carries the caller's callback name, so the
 * subscriber can tell which request the answer belongs to. One lazily created instance is shared
 * through get().
 */
package com.jalnoren.managers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.bean.WebViewParentCheckResultBean;
import com.jalnoren.utils.BBCommonHelp;
import com.google.gson.Gson;
import com.ralbetec.jalnoren.base.manager.NetChangeManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.engine.EngineCallbackManager;
import com.ralbetec.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.utils.RxBus;

/**
 * 功能描述：用于处理与平台数据绑定
 */
public class GlobalPlatformCallbackManager {
    private static final String TAG = "GlobalPlatformCallbackManager";
    private static GlobalPlatformCallbackManager INSTANCE;

    /**
     * Creates the instance on the first call and returns that same one on later calls.
     */
    public static GlobalPlatformCallbackManager get() {
        if (INSTANCE == null) {
            INSTANCE = new GlobalPlatformCallbackManager();
        }
        return INSTANCE;
    }

    /**
     * 发送验证结果
     *
     * @param callbackName
     * @param result
     */
    private void sendVerifyResult(String callbackName, boolean result) {
        // An empty name would yield a result with no method to call, so nothing is posted and only
        // an error is logged.
        if (TextUtils.isEmpty(callbackName)) {
            LogUtil.e(TAG, "callbackName is null");
            return;
        }
        WebViewParentCheckResultBean bean = new WebViewParentCheckResultBean();
        bean.setCallMethodName(callbackName);
        bean.setResult(result);
        // Serialized with Gson before posting, so subscribers on this topic receive a JSON string,
        // not the bean.
        RxBus.get().post("WEBVIEW_PARENT_VERIFY", new Gson()
                .toJson(bean));
    }

    /**
     * 家长验证
     *
     * @param title        标题
     * @param callbackName 回调名称
     */
    @SuppressWarnings("unused")
    public void parentCheck(String title, final String callbackName) {
        BBCommonHelp.INSTANCE.showVerify(
                App.get().getCurAct(),
                iVerifyForm -> {
                    // First callback reports true under the caller's name; each lambda returns
                    // null because the helper expects a value-returning function.
                    sendVerifyResult(callbackName, true);
                    return null;
                },
                builder -> {
                    // Second callback reports false under the same name.
                    sendVerifyResult(callbackName, false);
                    return null;
                },
                verifyBuilder -> {
                    // Verify type 1 and the caller's title configure the dialog through the
                    // builder.
                    verifyBuilder.setVerifyType(1);
                    verifyBuilder.setTitle(title);
                    return null;
                });
    }

    /**
     * 推送游戏网络变化
     *
     */
    public void postNetStateToGame(boolean isNeedListen) {
        // The current network type is sent once up front, so the game gets a value even when
        // isNeedListen is false.
        LogUtil.i("EngineManager", "postNetStateToGame：" + isNeedListen);
        //先回调一次
        EngineCallbackManager
                .gameCallback("CommonCallback",
                        "NetState",
                        NetUtil.getNetworkType());
        if (isNeedListen) {
            // Each call with true registers another listener and none is removed here, so repeated
            // calls send one NetState callback per listener on each change.
            NetChangeManager.getInstance()
                    .addListener(new NetChangeManager.NetWorkChangeListener() {
                        @Override
                        public void onNetChange(Context context, Intent intent,
                                                int netType) {
                            LogUtil.i("EngineManager", "onNetChange");
                            // The netType argument is not used; the type is re-read from NetUtil,
                            // so the value has the same form as the initial callback.
                            EngineCallbackManager
                                    .gameCallback("CommonCallback",
                                            "NetState",
                                            NetUtil.getNetworkType());
                        }
                    });
        }
    }


    /**
     * 自媒体信息回调
     *
     * @param errorMsg 回调信息
     */
    @SuppressWarnings("unused")
    public void postWeMediaInfo(String errorMsg) {
        // The message is posted unchanged to whoever subscribes to this topic.
        RxBus.get().post("WEMEDIA_CALLBACK", errorMsg);
    }
}
