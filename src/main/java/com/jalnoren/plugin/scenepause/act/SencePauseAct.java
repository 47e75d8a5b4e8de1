/*
 * Shows the pause overlay with two buttons: play closes it, and home tells the cocos2d-x side to
 * go to its main screen before closing. Closing by either path, or any other way, runs onDestroy.
 * onDestroy lets PluginScenePause open a new pause screen and starts its 1.5-second cooldown
 * again.
 */
package com.jalnoren.plugin.scenepause.act;

import android.view.View;
import android.widget.ImageView;

import com.jalnoren.base.BaseActivity;
import com.jalnoren.plugin.scenepause.PluginScenePause;
import com.jalnoren.plugin.scenepause.R;
import com.jalnoren.utils.GameCallbackManager;

public class SencePauseAct extends BaseActivity implements View.OnClickListener {
    private ImageView homeButton;
    private ImageView playButton;

    @Override
    protected View initContentView() {
        return View.inflate(this, R.layout.act_sence_pause, null);
    }

    @Override
    protected void initData() {
        homeButton = findView(R.id.iv_home);
        playButton = findView(R.id.iv_play);
    }

    @Override
    protected void initListener() {
        // The buttons must already be set by initData, or these calls throw on null.
        homeButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == homeButton) {
            goHome();
        } else if (v == playButton) {
            finish();
        }
    }

    private void goHome() {
        //通知cocos2dx退回到主界面
        GameCallbackManager.cocos2dCallback("GO_HOME");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Resetting the flag here lets a later showPauseScene open the screen again. The new
        // timestamp means a request within 1.5 seconds of closing is still ignored.
        PluginScenePause.isPause = false;
        PluginScenePause.lastTime = System.currentTimeMillis();
        super.onDestroy();
    }
}
