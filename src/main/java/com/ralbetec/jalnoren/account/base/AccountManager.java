package com.ralbetec.jalnoren.account.base;

import com.ralbetec.jalnoren.overseas.account.base.base.BaseData;

/**
 * Account data for the parent center: the data of the registered account SDK.
 */
public class AccountManager {

    public static BaseData getUserData() {
        return com.ralbetec.jalnoren.overseas.account.base.AccountManager.getData();
    }
}
