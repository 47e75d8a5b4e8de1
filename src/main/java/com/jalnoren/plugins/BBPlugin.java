package com.jalnoren.plugins;

import android.app.Activity;
import android.content.Intent;

/** Older plugin base: kept in BBPluginManager under its class name, driven by the main activity. */
public abstract class BBPlugin {

    protected Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void onCreate() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    public void onStop() {
    }

    public void onDestory() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onFinish() {
    }

    public final void performResume() {
        onResume();
    }

    public final void performPause() {
        onPause();
    }
}
