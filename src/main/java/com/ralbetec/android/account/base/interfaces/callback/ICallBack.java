package com.ralbetec.android.account.base.interfaces.callback;

import com.ralbetec.jalnoren.network.bean.ErrorEntity;

/**
 * What every account request reports: loading start/end, errors and the end of the request.
 */
public interface ICallBack {
    void showLoadingDialog();

    void hideLoadingDialog();

    void reLogin();

    void fail(ErrorEntity error);

    /** Every error, after its specific handling. */
    default void fullErrorInfo(ErrorEntity error) {
    }

    void showToast(String message);

    void onAfter();

    void needSmsCodeCheckLogin();
}
