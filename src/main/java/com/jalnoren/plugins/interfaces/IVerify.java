package com.jalnoren.plugins.interfaces;

/** The parental verification module ("Verify"). */
public interface IVerify {
    /** Asks for a parental check of the given kind; the result comes back under requestCode. */
    void showVerify(int verifyKind, int requestCode, String place);
}
