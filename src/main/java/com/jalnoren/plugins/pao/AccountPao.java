package com.jalnoren.plugins.pao;

import com.ralbetec.jalnoren.overseas.account.base.AccountManager;

/**
 * The account's answers for the other modules (ads, start-up screen).
 */
public class AccountPao extends BasePao {

    /** The logged-in account has a paid membership. */
    public static boolean isPaid() {
        return AccountManager.getData().isMembers();
    }

    /** The account's joint-membership page is showing: this app has no such page, so never. */
    public static boolean isInJointMembersActivity() {
        return false;
    }
}
