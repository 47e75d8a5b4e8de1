package com.ralbetec.android.account.ordercenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.mvp.BasePresenter;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICheckGoogleOrderCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISyncGoogleOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.model.OrderCenterModel;

import java.util.List;

/**
 * Google receipts: whether they are bound to an account, and binding them to the logged-in one.
 */
public class GoogleModelPresenter extends BasePresenter {

    private final OrderCenterModel model = new OrderCenterModel();

    public GoogleModelPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void checkOrder(List<String> receipts, String packageName, ICheckGoogleOrderCallback callBack) {
        request(model.checkOrder(receipts, packageName), callBack,
                data -> callBack.onResult(Boolean.TRUE.equals(data)));
    }

    public void syncOrder(List<String> receipts, String packageName, ISyncGoogleOrderCallBack callBack) {
        request(model.syncOrder(receipts, packageName), callBack, callBack::syncSuccess);
    }
}
