/*
 * Shows the account platform's login dialog on the UI thread and reports its progress to the game
 * through GameCallbackManager under the key "LoginCallback". Each showLogin call sends "onStart"
 * before the dialog opens, then "success" or "cancel" followed by "onEnd". A failure sends only
 * "onEnd", so "onEnd" is the one event that every outcome sends. A non-empty gotoUrl is saved to
 * preferences under LOGIN_GOTOURL before the dialog is posted.
 */
package com.jalnoren.managers;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.overseas.account.base.AccountManager;
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback;

/**
 * 只做展示登录框的功能，不做任何逻辑处理
 */
public class CommonLoginManager {

    /**
     * 登录成功
     */
    public static final String successCallback = "success";
    /**
     * 取消登录
     */
    public static final String cancelCallback = "cancel";

    /**
     * 登录frame开始
     */
    public static final String startCallback = "onStart";
    /**
     * 登录frame结束
     */
    public static final String endCallback = "onEnd";
    /**
     * 登录回调
     */
    public static final String loginCallbackKey = "LoginCallback";

    /**
     * 登录样式即调用来源
     */
    public @interface Style {
        /**
         * 用户中心
         */
        int MemberCenterStyle = 1;
        /**
         * 家长中心
         */
        int ParentCenterStyle = 2;
    }

    /**
     * 登录
     *
     * @param style    登录样式
     * @param gotoUrl  登录成功后的跳转参数传进来
     * @param callback 登录回调
     */
    public static void showLogin(String style, int callback, String gotoUrl, String account) {
        // A null or empty gotoUrl leaves any earlier saved value in place rather than clearing it.
        if (!TextUtils.isEmpty(gotoUrl)) {
            SpUtil.putString("LOGIN_GOTOURL", gotoUrl);
        }
        //运行在主线程中
        UIUtil.postTaskSafely(() -> {
            GameCallbackManager.gameCallback(loginCallbackKey, startCallback);
            // The dialog is attached to App's current activity, and the listener is set before
            // show() so it is in place when the dialog opens.
            AccountManager.getUi().login(App.get().getCurAct()).setListener(new RequestCallback<Object>() {

                @Override
                public void onSuccess(Object object) {
                    GameCallbackManager.gameCallback(loginCallbackKey, successCallback);
                    // The terminal event always follows the outcome event, so the game sees
                    // "success" before "onEnd".
                    GameCallbackManager.gameCallback(loginCallbackKey, endCallback);
                }

                @Override
                public void onCancel() {
                    GameCallbackManager.gameCallback(loginCallbackKey, cancelCallback);
                    GameCallbackManager.gameCallback(loginCallbackKey, endCallback);
                }

                @Override
                public void onFail(String msg) {
                    // The failure message is not forwarded; the game only learns that the flow
                    // ended, with no success or cancel event.
                    GameCallbackManager.gameCallback(loginCallbackKey, endCallback);
                }
            }).show();

        });
    }

    /**
     * 设置密码
     *
     * @param style 设置密码样式
     */
    public static void showSetupPasswordDialog(int style) {
    }

    /**
     * 修改密码
     *
     * @param style 设置密码样式
     */
    public static void showModifyPasswordDialog(int style) {
    }

}
