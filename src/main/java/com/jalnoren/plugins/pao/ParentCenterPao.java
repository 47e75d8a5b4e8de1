package com.jalnoren.plugins.pao;

/**
 * Static entry to the parent center, as the game calls it.
 */
public class ParentCenterPao extends BasePao {

    /**
     * Whether a parent-center web page is in front. This version opens those pages in the
     * system browser, outside the app, so none ever is.
     */
    public static boolean isInWebViewActivity() {
        return false;
    }
}
