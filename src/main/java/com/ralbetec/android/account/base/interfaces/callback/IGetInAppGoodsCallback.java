package com.ralbetec.android.account.base.interfaces.callback;

import com.ralbetec.android.account.base.bean.InAppGoodsInfo;

import java.util.List;

public interface IGetInAppGoodsCallback extends ICallBack {
    void onGetInAppGoodsSuccess(List<InAppGoodsInfo> list);
}
