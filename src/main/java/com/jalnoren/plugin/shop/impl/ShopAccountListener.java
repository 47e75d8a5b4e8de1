package com.jalnoren.plugin.shop.impl;

import com.jalnoren.helper.BBPayHelper;
import com.ralbetec.jalnoren.eshop.data.factory.AccountDataFactory;
import com.ralbetec.jalnoren.overseas.account.base.AccountManager;

/**
 * The app's account as the eshop sees it.
 */
public class ShopAccountListener implements AccountDataFactory.IAccountData {

    private static final ShopAccountListener INSTANCE = new ShopAccountListener();

    public static ShopAccountListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isLogin() {
        return AccountManager.getData().isLogin();
    }

    @Override
    public boolean isMembers() {
        return BBPayHelper.isMembers();
    }
}
