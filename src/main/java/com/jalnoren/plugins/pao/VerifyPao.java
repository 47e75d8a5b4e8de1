package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IVerify;

/** Static entry to the parental verification module ("Verify"); without it no check is shown. */
public class VerifyPao extends BasePao {

    public static void showVerify(int verifyKind, int requestCode, String place) {
        IVerify plugin = BasePao.getPlugin("Verify");
        if (plugin != null) {
            plugin.showVerify(verifyKind, requestCode, place);
        }
    }
}
