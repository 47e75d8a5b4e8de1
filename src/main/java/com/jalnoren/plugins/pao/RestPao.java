package com.jalnoren.plugins.pao;

/** Static entry to the rest page, which stops play when the parents' time limit is reached. */
public class RestPao extends BasePao {

    /** Whether the rest page is in front: this version has no rest page, so never. */
    public static boolean isInRest() {
        return false;
    }
}
