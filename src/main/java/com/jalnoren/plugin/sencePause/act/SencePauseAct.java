/*
 * Full-screen pause dialog with two buttons: one returns home, the other resumes. Sizes are
 * computed from App's gameHight against a 715-unit design height, and the dialog is centered using
 * gameWidth. Fields are looked up in initData, and initView uses them, so initData has to run
 * first. Closing the activity by any route goes through onDestroy, which clears
 * PluginSencePause.isPause and resets its lastTime so the pause screen can be opened again after
 * 1.5 s. The home button posts a GO_HOME notification through CallNative before finishing.
 */
package com.jalnoren.plugin.sencePause.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.bbmodule.system.jni.CallNative;
import com.jalnoren.plugin.sencePause.PluginSencePause;
import com.jalnoren.plugin.sencePause.R;
import com.jalnoren.widgets.BBActivity;

/**
 * @ClassName SencePauseAct
 * @Description 场景暂停
 *              <p>
 *              马上返回 | 继续游戏
 */
public class SencePauseAct extends BBActivity implements View.OnClickListener{

    private RelativeLayout mRlPause;
    private ImageView mIvHome;
    private ImageView mIvPlay;

    @Override
    protected View initContentView() {
        return View.inflate(this, R.layout.act_sence_pause, null);
    }

    @Override
    protected void initData() {
        mRlPause = (RelativeLayout) findView(R.id.rl_sence);
        mIvHome = (ImageView) findView(R.id.iv_home);
        mIvPlay = (ImageView) findView(R.id.iv_play);
    }

    @Override
    protected void initView() {
        // 弹框设置
        int cHeight = 450 * App.get().gameHight / 715;
        int cWidth = cHeight * 1138 / 799;
        int cMarginTop = 130 * App.get().gameHight / 715;
        // Equal left and right margins center the dialog horizontally; the margin goes negative if
        // the dialog is wider than gameWidth.
        int cMarginLeftRight = (App.get().gameWidth - cWidth) / 2;
        RelativeLayout.LayoutParams cParams = new RelativeLayout.LayoutParams(cWidth, cHeight);
        cParams.setMargins(cMarginLeftRight, cMarginTop, cMarginLeftRight, 0);
        mRlPause.setLayoutParams(cParams);
        // 按钮设置
        int btnRadius = 150 * App.get().gameHight / 715;
        int btnMarginTop = 190 * App.get().gameHight / 715;
        int btnMarginLeft = 90 * App.get().gameHight / 715;
        int btnMarginRight = 170 * App.get().gameHight / 715;
        // These are the params inflated from the layout, so alignment rules set there are kept and
        // only size and margins change.
        RelativeLayout.LayoutParams homeParams = (RelativeLayout.LayoutParams) mIvHome.getLayoutParams();
        homeParams.height = btnRadius;
        homeParams.width = btnRadius;
        homeParams.setMargins(btnMarginLeft,btnMarginTop,0,0);
        mIvHome.setLayoutParams(homeParams);
        RelativeLayout.LayoutParams playParams = (RelativeLayout.LayoutParams) mIvPlay.getLayoutParams();
        playParams.height = btnRadius;
        playParams.width = btnRadius;
        playParams.setMargins(0,btnMarginTop,btnMarginRight,0);
        mIvPlay.setLayoutParams(playParams);
    }

    @Override
    protected void initListener() {
        mIvHome.setOnClickListener(this);
        mIvPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched by view identity against the two button fields.
        if (view == mIvHome) {
            backHome();
        } else if (view == mIvPlay) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs however the screen closes, including the back key, so the pause flag can't stay
        // set.
        PluginSencePause.isPause = false;
        PluginSencePause.lastTime = System.currentTimeMillis();
        super.onDestroy();
    }

    private void backHome() {
        CallNative.postNotification("GO_HOME");
        finish();
    }

}
