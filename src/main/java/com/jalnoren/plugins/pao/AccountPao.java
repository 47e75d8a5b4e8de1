package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IAccount;

/**
 * Static wrappers around the "Account" plugin; without it the user has not paid.
 */
public class AccountPao extends BasePao {

    public static boolean isPaid() {
        IAccount plugin = BasePao.getPlugin("Account");
        return plugin != null && plugin.isPaid();
    }

    public static boolean isInJointMembersActivity() {
        IAccount plugin = BasePao.getPlugin("Account");
        return plugin != null && plugin.isInJointMembersActivity();
    }
}
