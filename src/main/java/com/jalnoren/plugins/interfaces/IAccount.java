package com.jalnoren.plugins.interfaces;

/**
 * The "Account" module: the user's paid state.
 */
public interface IAccount {

    /** The user paid (membership, remove-ads purchase): no ads. */
    boolean isPaid();

    /** Whether the joint-membership page is in front. */
    boolean isInJointMembersActivity();
}
