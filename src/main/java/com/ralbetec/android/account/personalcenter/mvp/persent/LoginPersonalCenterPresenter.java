package com.ralbetec.android.account.personalcenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.personalcenter.BBAccountPersonalCenter;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILoginCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.LoginModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import io.reactivex.Observable;

/**
 * Login requests: the returned user is saved as the logged-in user, then loginSuccess.
 */
public class LoginPersonalCenterPresenter extends BasePersonalCenterPresenter {

    private final LoginModel model = new LoginModel();

    public LoginPersonalCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void loginAuto(ILoginCallBack callBack) {
        login(model.loginAuto(), callBack);
    }

    public void loginByEmail(String email, String password, String captcha, ILoginCallBack callBack) {
        login(model.loginByEmail(email, password, captcha), callBack);
    }

    private void login(Observable<BaseResponse<UserBean>> observable, ILoginCallBack callBack) {
        request(observable, callBack, user -> {
            if (user == null) {
                onErrorProcess(new ErrorEntity("DataNull", "no user"), callBack);
                return;
            }
            BBAccountPersonalCenter.getDefault().updateUserInfo(user);
            callBack.loginSuccess(user);
        });
    }
}
