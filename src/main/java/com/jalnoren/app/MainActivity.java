package com.jalnoren.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import com.jalnoren.interfaces.IGameCallback;

import com.jalnoren.engine.GameEngineStub;
import com.jalnoren.plugin.removeads.activity.PurchaseActivity;
import com.jalnoren.plugins.BBPlugin;
import com.ralbetec.jalnoren.amusement.databinding.MainBinding;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule;
import com.ralbetec.jalnoren.overseas.account.core.AccountBusinessImpl;
import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeSourceRouteBean;

/**
 * The launcher and home page: its content is the surface where the game draws. It hands the home
 * page's lifecycle to the modules and to the BBPlugins, then starts the game engine.
 */
public class MainActivity extends Activity implements IGameCallback {

    private View gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameView = MainBinding.inflate(getLayoutInflater()).getRoot();
        setContentView(gameView);
        App.get().mainActivity = this;
        App.get().curActivity = this;
        for (BaseAppModule module : ModuleManager.getAll(BaseAppModule.class)) {
            module.onHomePageCreate(this, savedInstanceState);
        }
        for (BBPlugin plugin : ModuleManager.getAll(BBPlugin.class)) {
            plugin.setActivity(this);
            plugin.onCreate();
        }
        // account start-up check: area domain, login state, auto-login, receipt binding
        AccountBusinessImpl.INSTANCE.checkLocalData();
        GameEngineStub.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BaseAppModule module : ModuleManager.getAll(BaseAppModule.class)) {
            module.onHomePageResume(this);
        }
        for (BBPlugin plugin : ModuleManager.getAll(BBPlugin.class)) {
            plugin.performResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (BBPlugin plugin : ModuleManager.getAll(BBPlugin.class)) {
            plugin.performPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (BBPlugin plugin : ModuleManager.getAll(BBPlugin.class)) {
            plugin.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        for (BaseAppModule module : ModuleManager.getAll(BaseAppModule.class)) {
            module.onHomePageDestroy(this);
        }
        for (BBPlugin plugin : ModuleManager.getAll(BBPlugin.class)) {
            plugin.onDestory();
            plugin.onFinish();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A passed parents' check from the banner's close button (DomesticBannerLogic) opens the remove-ads screen.
        if (requestCode == 8410 && resultCode == RESULT_OK) {
            PurchaseActivity.Companion.start(this, new SubscribeSourceRouteBean("banner", "付费去广告"));
        }
        for (BBPlugin plugin : ModuleManager.getAll(BBPlugin.class)) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (BaseAppModule module : ModuleManager.getAll(BaseAppModule.class)) {
            module.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // Back belongs to the game once the home page has unlocked it.
        if (!App.get().isLockGameBackPress) {
            GameEngineStub.onBackPressed();
        }
    }

    /** The engine stand-in draws nothing, so there is no game surface here. */
    @Override
    public SurfaceView getGameSurfaceView() {
        return null;
    }

    @Override
    public void setGamePadding(int left, int top, int right, int bottom) {
        gameView.setPadding(left, top, right, bottom);
    }

    @Override
    public int getLeftPadding() {
        return gameView.getPaddingLeft();
    }
}
