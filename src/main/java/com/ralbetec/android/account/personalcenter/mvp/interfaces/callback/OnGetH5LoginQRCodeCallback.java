/*
 * Reports the result of an H5 login QR code request: the code's bean on success, or a failure
 * without details.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.LoginH5QRCodeBean;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

public interface OnGetH5LoginQRCodeCallback extends ICallBack {
    void onSuccess(LoginH5QRCodeBean bean);

    void onFail();
}
