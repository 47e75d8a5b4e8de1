/*
 * Receives login outcomes on top of the generic ICallBack: success, phone binding, domain redirect
 * and account-state events; two methods have defaults.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

public interface ILoginCallBack extends ICallBack {
    void loginSuccess(UserBean userBean);

    void needBindPhone();

    /**
     * Drops the argument and delegates to the no-argument version; override it to use the value.
     */
    default void needBindPhone(String userId) {
        needBindPhone();
    }

    /**
     * Empty by default, so a redirect is ignored unless overridden.
     */
    default void redirectDomain(String redirectUrl) {

    }

    void unRegister(String familyMarkId);

    void accountApplyDelete(String familyMarkId);

    void seviceDeleting(String message);
}
