package com.jalnoren.plugins.interfaces;

/** The rest page ("Rest") that stops play when the parents' time limit is reached. */
public interface IRest {
    boolean isInRest();
}
