/*
 * Opens the pause screen when asked, but limits how often it appears. A call is ignored if it
 * comes within 1.5 seconds of the last accepted call or of the pause screen closing. It is also
 * ignored while a pause screen is already open. The pause activity clears the open flag and
 * restamps the time when it is destroyed.
 */
package com.jalnoren.plugin.scenepause;

import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.base.BasePlugin;
import com.jalnoren.plugin.scenepause.act.SencePauseAct;
import com.jalnoren.plugins.interfaces.IScenePause;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.UIUtil;

public class PluginScenePause extends BasePlugin implements IScenePause {
    //上一次启动暂停界面的时间
    public static long lastTime = -1;
    public static boolean isPause = false;

    @Override
    public void showPauseScene() {
        BBLogUtil.d("PluginScenePause showPauseScene");
        long newTime = System.currentTimeMillis();
        //如果两次调用时间差小于1.5s,则不响应IScenePause
        if (newTime - lastTime < 1500) {
            return;
        }
        // The time is updated before the isPause test, so repeated calls while the screen is open
        // keep pushing the window forward. For example, accepted calls at t=0 and t=2000 both
        // pass, but a call at t=1000 is dropped.
        lastTime = newTime;
        if (isPause) {
            return;
        }
        isPause = true;
        Intent intent = new Intent(App.get(), SencePauseAct.class);
        // The activity is started from the application context rather than an activity, so Android
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UIUtil.startActivityForResult(intent);
    }
}
