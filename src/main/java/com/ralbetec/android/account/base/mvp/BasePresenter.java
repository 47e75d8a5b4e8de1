package com.ralbetec.android.account.base.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the account presenters: runs a request off the main thread and reports loading, data,
 * errors (through onErrorProcess) and its end on the main thread.
 */
public class BasePresenter {

    protected final LifecycleOwner lifecycleOwner;

    public BasePresenter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    protected <T> void request(Observable<BaseResponse<T>> observable, final ICallBack callBack,
                               final DataListener<T> listener) {
        if (callBack != null) {
            callBack.showLoadingDialog();
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountCenterBaseObserver<T>() {
                    @Override
                    public void onData(BaseResponse<T> response) {
                        listener.onData(response == null ? null : response.getData());
                    }

                    @Override
                    public void onError(ErrorEntity errorEntity) {
                        onErrorProcess(errorEntity, callBack);
                    }

                    @Override
                    public void onAfter() {
                        if (callBack != null) {
                            callBack.hideLoadingDialog();
                            callBack.onAfter();
                        }
                    }
                });
    }

    /** Default error handling: the callback's fail. */
    protected void onErrorProcess(ErrorEntity errorEntity, ICallBack iCallBack) {
        if (iCallBack != null && errorEntity != null) {
            iCallBack.fail(errorEntity);
        }
    }

    /** The data of a successful response (may be null). */
    public interface DataListener<T> {
        void onData(T data);
    }
}
