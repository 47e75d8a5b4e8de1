package com.ralbetec.android.account.ordercenter.mvp.interfaces.callback;

import com.ralbetec.android.account.ordercenter.bean.VipPackageAndPayChannelListBean;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

public interface IPackageAndPayChannelCallback extends ICallBack {
    void getVipPackageAndPayChannel(VipPackageAndPayChannelListBean bean);
}
