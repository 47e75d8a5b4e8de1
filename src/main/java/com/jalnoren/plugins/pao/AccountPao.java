package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IAccount;

/** Static entry to the account module ("Account"); without it no account page is open. */
public class AccountPao extends BasePao {

    public static boolean isInJointMembersActivity() {
        IAccount plugin = BasePao.getPlugin("Account");
        return plugin != null && plugin.isInJointMembersActivity();
    }
}
