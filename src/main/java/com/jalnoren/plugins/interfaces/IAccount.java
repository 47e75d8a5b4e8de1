package com.jalnoren.plugins.interfaces;

/** The account module ("Account") as other modules ask it. */
public interface IAccount {
    /** Whether the joint-membership page is in front. */
    boolean isInJointMembersActivity();
}
