package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.pay.OrderBean;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

public interface ICreateOrderCallBack extends ICallBack {
    void createOrderSuccess(OrderBean orderBean);

    void alreadyPay(String msg);

    void createOrderFail(String errMsg, String showErrorType);
}
