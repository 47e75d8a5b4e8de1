package com.ralbetec.jalnoren.verify;

import com.jalnoren.plugin.googleverify.VerifyFormImp;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;

/** Hands out the verify core: the age gate of googleverify. */
public class VerifyCoreProvider {

    public static IVerifyForm get() {
        return VerifyFormImp.get();
    }
}
