package com.jalnoren.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A banner that keeps its ad fresh: once started it loads again after each result, soon after a
 * failure when it repeats, else at the refresh interval. Paused and detached banners stop loading.
 */
public abstract class BaseRetryBanner extends BaseBaseBanner {

    public static long REFRESH_MILLIS = 30_000;
    public static long RETRY_MILLIS = 5_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loader = this::loadAd;
    private boolean repeat;
    private boolean started;
    private boolean adIsShow;

    public BaseRetryBanner(Context context) {
        super(context);
    }

    /** Starts loading: after one interval when delayed (an ad is there or on its way), else now. */
    public void startLogic(boolean delayed) {
        started = true;
        clearLoader();
        if (delayed) {
            handler.postDelayed(loader, repeat ? RETRY_MILLIS : REFRESH_MILLIS);
        } else {
            loadAd();
        }
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void loadAd() {
    }

    public void loadAdSuccess() {
        setAdIsLoaded(true);
        schedule(REFRESH_MILLIS);
    }

    public void loadAdFail(String errorMsg) {
        schedule(repeat ? RETRY_MILLIS : REFRESH_MILLIS);
    }

    public void setAdIsLoaded() {
        setAdIsLoaded(true);
    }

    /** Stops the pending load. */
    public void clearLoader() {
        handler.removeCallbacks(loader);
    }

    public boolean getAdIsShow() {
        return adIsShow;
    }

    @Override
    public void setAdIsShow(boolean adIsShow) {
        super.setAdIsShow(adIsShow);
        this.adIsShow = adIsShow;
    }

    @Override
    public void explore() {
        adIsShow = true;
        super.explore();
    }

    @Override
    public void onPause() {
        super.onPause();
        clearLoader();
    }

    @Override
    public void onResume() {
        super.onResume();
        schedule(REFRESH_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        clearLoader();
        started = false;
        super.onDetachedFromWindow();
    }

    private void schedule(long delay) {
        if (started) {
            clearLoader();
            handler.postDelayed(loader, delay);
        }
    }
}
