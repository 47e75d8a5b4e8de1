package com.ralbetec.android.account.base.mvp;

import com.ralbetec.jalnoren.network.BaseObserver;

/**
 * Observer of an account-center request: the network layer's observer, answering onData, onError
 * and onAfter.
 */
public abstract class AccountCenterBaseObserver<T> extends BaseObserver<T> {
}
