package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.ordercenter.bean.SyncTradeResultBean;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

import java.util.List;

public interface ISyncGoogleOrderCallBack extends ICallBack {
    void syncSuccess(List<SyncTradeResultBean> list);
}
