package com.jalnoren.base;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * A banner view that is put on a page before its ad has loaded: its container is shown only once
 * the page asked for it (setAdIsShow / explore) and the ad has loaded.
 */
public abstract class BaseBaseBanner extends FrameLayout {

    private boolean adIsShow;
    private boolean adIsLoaded;
    private String activityName;

    public BaseBaseBanner(Context context) {
        super(context);
        // The page it is made on, in the form pages are named by (Activity.toString()), until set.
        activityName = context.toString();
    }

    public void setAdIsShow(boolean adIsShow) {
        this.adIsShow = adIsShow;
    }

    public boolean getAdIsLoaded() {
        return adIsLoaded;
    }

    protected void setAdIsLoaded(boolean adIsLoaded) {
        this.adIsLoaded = adIsLoaded;
        if (adIsLoaded && adIsShow) {
            showContainer();
        }
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }

    /** The banner is on the page: shown now if its ad has loaded, else when it loads. */
    public void explore() {
        adIsShow = true;
        if (adIsLoaded) {
            showContainer();
        }
    }

    /** Makes the banner and the containers above it (up to the page content) visible. */
    private void showContainer() {
        setVisibility(View.VISIBLE);
        ViewParent parent = getParent();
        while (parent instanceof View && ((View) parent).getId() != android.R.id.content) {
            ((View) parent).setVisibility(View.VISIBLE);
            parent = parent.getParent();
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
