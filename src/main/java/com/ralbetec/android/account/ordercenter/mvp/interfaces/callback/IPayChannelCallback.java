package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.ordercenter.bean.PayChannelInfo;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

import java.util.List;

public interface IPayChannelCallback extends ICallBack {
    void payChannel(List<PayChannelInfo> list);
}
