package com.ralbetec.jalnoren.pc.fragment.appsetting;

import android.app.Activity;

import com.ralbetec.jalnoren.overseas.account.base.AccountManager;
import com.ralbetec.jalnoren.overseas.account.base.base.BaseData;
import com.ralbetec.jalnoren.overseas.account.base.bean.InAppOrderBean;

import com.ralbetec.jalnoren.pc.core.interfaces.IAccount;
import com.ralbetec.jalnoren.pc.core.interfaces.PCLoginCallback;
import com.ralbetec.jalnoren.pc.core.manager.LoginManager;

import java.util.List;

/**
 * The account, logged in or out as a test sets it: as the parent center's login bridge and as the
 * account SDK's data see it.
 */
public class FakeAccount implements IAccount {
    public boolean login;
    public int loginFrom = -1;

    public static FakeAccount install(boolean login) {
        FakeAccount account = new FakeAccount();
        account.login = login;
        LoginManager.INSTANCE.init(account);
        AccountManager.setData(account.data);
        return account;
    }

    public static void uninstall() {
        LoginManager.INSTANCE.init(IAccount.Companion.getDEFAULT());
        AccountManager.setData(BaseData.Companion.getDEFAULT());
    }

    private final BaseData data = new BaseData() {
        @Override public boolean isLogin() { return login; }
        @Override public boolean isMembers() { return false; }
        @Override public boolean isMembersOverdue() { return false; }
        @Override public String getEmail() { return null; }
        @Override public long getVipEndTime() { return 0; }
        @Override public List<InAppOrderBean> getVipGoodsList() { return null; }
        @Override public long getAccountID() { return 0; }
        @Override public Object getUserInfo() { return null; }
        @Override public String getUserInfoForWeb() { return ""; }
    };

    @Override
    public void login(Activity activity, int from, PCLoginCallback listener) {
        loginFrom = from;
    }

    @Override
    public boolean isLogin() {
        return login;
    }

    @Override
    public String getUserContent() {
        return null;
    }
}
