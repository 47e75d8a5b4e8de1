package com.ralbetec.android.account.ordercenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.mvp.BasePresenter;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPackageAndPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.model.OrderCenterModel;

/**
 * Subscription packages and subscription orders.
 */
public class VipModelPresenter extends BasePresenter {

    private final OrderCenterModel model = new OrderCenterModel();

    public VipModelPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void getVipSuperPackage(IPackageAndPayChannelCallback callBack) {
        request(model.getVipSuperPackage(), callBack, callBack::getVipPackageAndPayChannel);
    }

    public void createVipPackageOrder(int packageID, int channelID, ICreateOrderCallBack callBack) {
        request(model.createVipPackageOrder(packageID, channelID), callBack, callBack::createOrderSuccess);
    }
}
