package com.ralbetec.jalnoren.baseservice.template;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Root of the app's modules: App registers each one under getModuleName() and calls its hooks;
 * lookups by name return getModuleImpl().
 */
public abstract class BaseAppModule<T> {

    protected Context context;

    public BaseAppModule(Context context) {
        this.context = context;
    }

    protected abstract T getModuleImpl();

    public abstract String getModuleName();

    /** What lookups by this module's name return. */
    public final T getImpl() {
        return getModuleImpl();
    }

    public String desc() {
        return getModuleName();
    }

    public boolean autoRegister() {
        return false;
    }

    public void onApplicationCreate() {
    }

    public void initSDK() {
    }

    public void afterSDKInit() {
    }

    public void onAppForeground() {
    }

    public void onAppBackground() {
    }

    public void onExit() {
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onHomePageCreate(Activity activity, Bundle savedInstanceState) {
        onHomePageCreate();
    }

    public void onHomePageCreate() {
    }

    public void onHomePageResume(Activity activity) {
    }

    public void onHomePageDestroy(Activity activity) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
