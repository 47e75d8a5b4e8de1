package com.jalnoren.base;

import android.content.Context;

/**
 * A banner that loads its ad itself: subclasses load in loadAd and report with loadAdSuccess or
 * loadAdFail.
 */
public abstract class BaseBanner extends BaseBaseBanner {

    public BaseBanner(Context context) {
        super(context);
    }

    /** Starts the banner: loads its first ad. */
    public void startLogic() {
        loadAd();
    }

    public void loadAd() {
    }

    public void loadAdSuccess() {
        setAdIsLoaded(true);
    }

    public void loadAdFail(String errorMsg) {
        setAdIsLoaded(false);
    }
}
