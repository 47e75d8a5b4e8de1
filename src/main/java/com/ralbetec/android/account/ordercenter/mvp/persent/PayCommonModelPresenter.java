package com.ralbetec.android.account.ordercenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.mvp.BasePresenter;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateInAppReceiptData;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.model.OrderCenterModel;

/**
 * Pay channels (payType 1 = subscription, 12 = in-app) and the receipt of a created order.
 */
public class PayCommonModelPresenter extends BasePresenter {

    private final OrderCenterModel model = new OrderCenterModel();

    public PayCommonModelPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void appGetPayChannelList(int payType, IPayChannelCallback callBack) {
        request(model.appGetPayChannelList(payType), callBack, callBack::payChannel);
    }

    public void createInAppReceiptData(String tradeNo, String merchantNo, String receiptData, String packageName,
                                       String sku, int productType, String extra, int channelID,
                                       ICreateInAppReceiptData callBack) {
        request(model.createInAppReceiptData(tradeNo, merchantNo, receiptData, packageName, sku, productType,
                extra, channelID), callBack, data -> callBack.submitSuccess());
    }
}
