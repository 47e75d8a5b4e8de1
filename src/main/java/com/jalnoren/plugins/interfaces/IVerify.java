package com.jalnoren.plugins.interfaces;

/**
 * The "Verify" module: the parental check before a grown-up action.
 */
public interface IVerify {

    void showVerify(int kind, int requestCode, String title, int orientation);
}
