package com.ralbetec.android.account.personalcenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.interfaces.callback.IGetInAppGoodsCallback;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.model.PersonalCenterModel;

/**
 * The in-app goods (membership rights) of the logged-in user.
 */
public class UserEquityPresenter extends BasePersonalCenterPresenter {

    public UserEquityPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void getInAppGoods(IGetInAppGoodsCallback callBack) {
        request(new PersonalCenterModel().getInAppGoods(), callBack, callBack::onGetInAppGoodsSuccess);
    }
}
