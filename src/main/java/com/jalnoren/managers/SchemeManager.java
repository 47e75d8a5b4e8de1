package com.jalnoren.managers;

import android.app.Activity;
import android.net.Uri;

import com.jalnoren.app.App;
import com.jalnoren.utils.GameCallbackManager;

/** A link the app was opened with is handed to the game once its welcome scene is shown. */
public class SchemeManager {
    private static final SchemeManager INSTANCE = new SchemeManager();
    private Uri handled;

    public static SchemeManager get() {
        return INSTANCE;
    }

    public void onWelcomeScene() {
        Activity main = App.get().mainActivity;
        Uri data = main == null ? null : main.getIntent().getData();
        if (data != null && !data.equals(handled)) {
            handled = data;
            GameCallbackManager.gameCallback("SchemeCallback", "url", data.toString());
        }
    }
}
