package com.ralbetec.android.account.personalcenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.personalcenter.BBAccountPersonalCenter;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRegisterCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.PersonalCenterModel;

/**
 * E-mail registration: the new user is logged in, then registerSuccess.
 */
public class RegisterPersonalCenterPresenter extends BasePersonalCenterPresenter {

    public RegisterPersonalCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void registerEmail(String email, String password, String captcha, IRegisterCallBack callBack) {
        request(new PersonalCenterModel().registerEmail(email, password, captcha), callBack, user -> {
            if (user != null) {
                BBAccountPersonalCenter.getDefault().updateUserInfo(user);
            }
            callBack.registerSuccess();
        });
    }
}
