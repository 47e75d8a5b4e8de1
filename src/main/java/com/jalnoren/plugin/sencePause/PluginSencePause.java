/*
 * Plugin whose lifecycle hooks are all empty; its only job is opening the pause screen.
 * showPauseScene ignores calls within 1.5 s of the last one and opens at most one SencePauseAct at
 * a time. SencePauseAct clears isPause and resets lastTime when it is destroyed.
 */
package com.jalnoren.plugin.sencePause;

import android.content.Intent;
import android.util.Log;

import com.jalnoren.app.App;
import com.jalnoren.plugin.sencePause.act.SencePauseAct;
import com.jalnoren.plugins.BBPlugin;

public class PluginSencePause extends BBPlugin {
    /**
     * -1 means never shown. SencePauseAct.onDestroy sets it to the close time, so the 1.5 s window
     * also runs after closing.
     */
    public static long lastTime = -1;
    public static boolean isPause = false;

    @Override
    public void onCreate() {

    }

    @Override
    protected void onResume() {

    }

    @Override
    protected void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onFinish() {

    }

    public void showPauseScene() {
        long curTime = System.currentTimeMillis();
        // 1.5秒内不重复弹出
        if (curTime - lastTime < 1500) {
            // Example: calls at 10000 ms and 11200 ms are 1200 ms apart, so the second one returns
            // here without touching lastTime.
            return;
        }
        lastTime = curTime;
        // Blocks a second activity while one is still open. The flag is cleared only in
        // SencePauseAct.onDestroy.
        if (!isPause) {
            isPause = true;
            Log.e("Test", "PluginSencePause showPauseScene");
            Intent intent = new Intent(App.get(), SencePauseAct.class);
            // Required because the activity is started from the application context rather than an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.get().startActivity(intent);
        }
    }

}
