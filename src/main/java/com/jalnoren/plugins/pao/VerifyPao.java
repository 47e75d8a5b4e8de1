package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IVerify;

/**
 * Static wrappers around the "Verify" plugin; without it nothing is shown.
 */
public class VerifyPao extends BasePao {

    /** The check in the configured orientation. */
    public static void showVerify(int kind, int requestCode, String title) {
        showVerify(kind, requestCode, title, 0);
    }

    public static void showVerify(int kind, int requestCode, String title, int orientation) {
        IVerify plugin = BasePao.getPlugin("Verify");
        if (plugin != null) {
            plugin.showVerify(kind, requestCode, title, orientation);
        }
    }
}
