package com.ralbetec.jalnoren.verify.base;

/** Holds the verify core that the SDK was set up with. */
public class VerifyManager {
    private static volatile IVerifyForm core;

    public static void injectionCore(IVerifyForm verifyCore) {
        core = verifyCore;
    }
}
