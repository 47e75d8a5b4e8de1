package com.jalnoren.plugins.interfaces;

import android.app.Activity;

/**
 * The "NineLogo" module: the nine-logo app wall screen.
 */
public interface INineLogo {

    void startNineLogoActivity(Activity activity);
}
