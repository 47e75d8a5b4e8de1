package com.jalnoren.plugins.interfaces;

/**
 * The "AgeSetting" module: the child's age the parent set.
 */
public interface IAgeSetting {

    /** The set age as a time value sent with ad requests (0 when none is set). */
    long getAgeTime();

    /** True for the youngest age group, whose ads are child-directed. */
    boolean isLowAge();
}
