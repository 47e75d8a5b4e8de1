package com.ralbetec.android.account.personalcenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.personalcenter.BBAccountPersonalCenter;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILogoutCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.PersonalCenterModel;

/**
 * Logout: on success the logged-in user is cleared, then logoutSuccess.
 */
public class LogoutPersonalCenterPresenter extends BasePersonalCenterPresenter {

    public LogoutPersonalCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void logout(ILogoutCallBack callBack) {
        request(new PersonalCenterModel().logout(), callBack, data -> {
            BBAccountPersonalCenter.getDefault().updateUserInfo(null);
            callBack.logoutSuccess();
        });
    }
}
