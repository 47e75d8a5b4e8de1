package com.ralbetec.android.account.personalcenter;

import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.base.bean.UserBean;

/**
 * Personal center: user updates go to the account center, which holds the logged-in user.
 */
public class BBAccountPersonalCenter {

    private static final BBAccountPersonalCenter DEFAULT = new BBAccountPersonalCenter();

    public static BBAccountPersonalCenter getDefault() {
        return DEFAULT;
    }

    public void updateUserInfo(UserBean userBean) {
        BBAccountCenter.getDefault().updateUserInfo(userBean);
    }
}
