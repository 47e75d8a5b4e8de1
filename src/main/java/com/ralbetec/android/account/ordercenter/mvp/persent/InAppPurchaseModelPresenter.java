package com.ralbetec.android.account.ordercenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.mvp.BasePresenter;
import com.ralbetec.android.account.base.interfaces.callback.IGetInAppGoodsCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.model.OrderCenterModel;

/**
 * In-app goods catalogue and in-app orders.
 */
public class InAppPurchaseModelPresenter extends BasePresenter {

    private final OrderCenterModel model = new OrderCenterModel();

    public InAppPurchaseModelPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void getInAppGoods(IGetInAppGoodsCallback callBack) {
        request(model.getInAppGoods(), callBack, callBack::onGetInAppGoodsSuccess);
    }

    public void createInAppGoodsOrder(int goodsID, int channelID, String extra, ICreateOrderCallBack callBack) {
        request(model.createInAppGoodsOrder(goodsID, channelID, extra), callBack, callBack::createOrderSuccess);
    }
}
