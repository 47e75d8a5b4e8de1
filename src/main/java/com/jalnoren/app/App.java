package com.jalnoren.app;

import android.app.Activity;
import android.app.Application;

/** The application: holds the instance that the whole app reads through App.get(). */
public class App extends Application {

    private static App instance;

    public Activity mainActivity;
    public Activity curActivity;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public Activity getCurAct() {
        return curActivity != null ? curActivity : mainActivity;
    }
}
