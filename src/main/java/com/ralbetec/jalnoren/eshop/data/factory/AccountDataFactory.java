package com.ralbetec.jalnoren.eshop.data.factory;

/**
 * The account the eshop shows goods for, as the app tells it.
 */
public class AccountDataFactory {

    /** The app's account, seen by the eshop. */
    public interface IAccountData {
        boolean isLogin();

        boolean isMembers();
    }

    private static final AccountDataFactory INSTANCE = new AccountDataFactory();
    private IAccountData accountData;

    public static AccountDataFactory get() {
        return INSTANCE;
    }

    public void register(IAccountData accountData) {
        this.accountData = accountData;
    }

    public boolean isLogin() {
        return accountData != null && accountData.isLogin();
    }
}
