package com.jalnoren.plugins.interfaces;

import android.app.Activity;

/**
 * The "Verify" module: the parental check before a grown-up action.
 */
public interface IVerify {

    void showVerify(int kind, int requestCode, String title, int orientation);

    /** Shows the check with the title of titleKind; runs onPass or onFail with its result. */
    void showVerify(Activity activity, int titleKind, Runnable onPass, Runnable onFail);
}
