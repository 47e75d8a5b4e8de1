package com.ralbetec.android.account.personalcenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IModifyCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.PersonalCenterModel;

/**
 * Resets the password of an e-mail account with the e-mail code.
 */
public class ModifyPersonalCenterPresenter extends BasePersonalCenterPresenter {

    public ModifyPersonalCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void forgetPasswordByEmail(String email, String password, String captcha, IModifyCallBack callBack) {
        request(new PersonalCenterModel().forgetPasswordByEmail(email, password, captcha), callBack,
                data -> callBack.modifySuccess());
    }
}
