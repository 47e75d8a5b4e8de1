/*
 * Supplies a do-nothing version of the account UI controls: startLogin returns false and every
 * dialog method returns without showing anything. One shared instance is made lazily by
 * getInstence and then reused.
 */
package com.ralbetec.jalnoren.account.base.defaults;

import android.content.Context;

import com.ralbetec.jalnoren.account.base.interfaces.IAccountUiControl;
import com.ralbetec.jalnoren.account.base.interfaces.ILogin;

public class DefaultAccountUiControl implements IAccountUiControl {

    /**
     * Stays null until the first getInstence call creates it.
     */
    private static DefaultAccountUiControl instence;

    public static DefaultAccountUiControl getInstence() {
        if (instence == null)
            instence = new DefaultAccountUiControl();
        return instence;
    }

    @Override
    public boolean startLogin(ILogin login) {
        // Returns false whatever login is passed; the argument is not read.
        return false;
    }

    @Override
    public void showSetupPasswordDialog(Context context) {

    }

    @Override
    public void showModifyPasswordDialog(Context context) {

    }

    @Override
    public void showMemberChangePhoneDialog(Context context) {

    }

    @Override
    public void showLogoutDialog(Context context) {

    }

    @Override
    public void showMemberSetupPasswordDialog(Context context) {

    }

    @Override
    public void showMemberModifyPasswordDialog(Context context) {

    }
}
