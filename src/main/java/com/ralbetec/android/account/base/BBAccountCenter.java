package com.ralbetec.android.account.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.jalnoren.base.BBHelper;

/**
 * Account center: the hosts of the account and pay servers and the logged-in user, kept in
 * preferences so a login survives a restart.
 */
public class BBAccountCenter {

    private static final String SP_NAME = "BBAccountCenter";
    private static final String KEY_USER = "USER_BEAN";
    private static final BBAccountCenter DEFAULT = new BBAccountCenter();

    private String debugHost;
    private String releaseHost;
    private String payDebugHost;
    private String payReleaseHost;
    private UserBean userBean;
    private boolean loaded;

    public static BBAccountCenter getDefault() {
        return DEFAULT;
    }

    /** Account server host, ending with "/"; debug apps use the debug host. */
    public String getHost() {
        return BBHelper.isDebugApp() ? debugHost : releaseHost;
    }

    /** Pay server host, without a trailing "/". */
    public String getPayHost() {
        return BBHelper.isDebugApp() ? payDebugHost : payReleaseHost;
    }

    public BBAccountCenter setDebugHost(String host) {
        debugHost = host;
        return this;
    }

    public BBAccountCenter setReleaseHost(String host) {
        releaseHost = host;
        return this;
    }

    public BBAccountCenter setPayDebugHost(String host) {
        payDebugHost = host;
        return this;
    }

    public BBAccountCenter setPayReleaseHost(String host) {
        payReleaseHost = host;
        return this;
    }

    /** The logged-in user, or null when logged out. */
    public synchronized UserBean getUserBean() {
        if (!loaded) {
            loaded = true;
            String json = sp().getString(KEY_USER, null);
            if (json != null && !json.isEmpty()) {
                try {
                    userBean = new Gson().fromJson(json, UserBean.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        return userBean;
    }

    /** Saves the user; null logs out. */
    public synchronized void updateUserInfo(UserBean user) {
        loaded = true;
        userBean = user;
        SharedPreferences.Editor editor = sp().edit();
        if (user == null) {
            editor.remove(KEY_USER);
        } else {
            editor.putString(KEY_USER, new Gson().toJson(user));
        }
        editor.apply();
    }

    private SharedPreferences sp() {
        return BBHelper.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
