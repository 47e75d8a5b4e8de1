package com.ralbetec.android.account.personalcenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ISmsCodeCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.PersonalCenterModel;

/**
 * Sends an e-mail code of the given mail type (sendCount = codes already sent of that type).
 */
public class SmsCodePersonalCenterPresenter extends BasePersonalCenterPresenter {

    public SmsCodePersonalCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void sendEmailCaptcha(String email, int mailType, int sendCount, ISmsCodeCallBack callBack) {
        request(new PersonalCenterModel().sendEmailCaptcha(email, mailType, sendCount), callBack,
                data -> callBack.sendSmsCodeSuccess(data == null ? null : String.valueOf(data)));
    }
}
