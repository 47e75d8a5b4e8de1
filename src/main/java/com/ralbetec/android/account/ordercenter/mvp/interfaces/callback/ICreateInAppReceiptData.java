package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

public interface ICreateInAppReceiptData extends ICallBack {
    void submitSuccess();
}
