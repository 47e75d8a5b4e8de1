package com.jalnoren.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jalnoren.base.AppModule;
import com.jalnoren.base.BasePlugin;
import com.jalnoren.plugins.BBPlugin;
import com.jalnoren.plugins.interfaces.IDebugSystem;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.baseservice.engine.EngineListener;
import com.ralbetec.jalnoren.baseservice.engine.EngineManager;

import java.util.ArrayList;
import java.util.List;

/** The app with test-only modules added at the registration place, recording the hooks they get. */
public class ProbeApp extends App {

    static final List<String> calls = new ArrayList<>();
    static ProbeBBPlugin bbPlugin;

    @Override
    protected void registerModules() {
        calls.clear();
        super.registerModules();
        ModuleManager.register(new ProbeModule(this));
        ModuleManager.register("Probe", new BasePlugin() {
            @Override
            public void onCreate() {
                calls.add("plugin.onCreate");
            }
        });
        bbPlugin = new ProbeBBPlugin();
        ModuleManager.register(bbPlugin);
    }

    /** Registered as "DebugSystem", so DebugSystemPao reaches it. */
    static class ProbeModule extends AppModule<IDebugSystem> implements IDebugSystem, EngineListener {
        ProbeModule(Context context) {
            super(context);
        }

        @Override protected IDebugSystem getModuleImpl() { return this; }
        @Override public String getModuleName() { return "DebugSystem"; }
        @Override public void initDebugSystem() { calls.add("initDebugSystem"); }
        @Override public void onApplicationCreate() { calls.add("onApplicationCreate"); EngineManager.addListener(this); }
        @Override public void initSDK() { calls.add("initSDK"); }
        @Override public void afterSDKInit() { calls.add("afterSDKInit"); }
        @Override public void onAppForeground() { calls.add("onAppForeground"); }
        @Override public void onAppBackground() { calls.add("onAppBackground"); }
        @Override public void onActivityResumed(Activity activity) { calls.add("onActivityResumed"); }
        @Override public void onHomePageCreate() { calls.add("onHomePageCreate"); }
        @Override public void onHomePageResume(Activity activity) { calls.add("onHomePageResume"); }
        @Override public void onHomePageDestroy(Activity activity) { calls.add("onHomePageDestroy"); }
        @Override public void onEngineStart() { calls.add("onEngineStart"); }
        @Override public void initHomePage() { calls.add("initHomePage"); }
        @Override public void onGameStart() { calls.add("onGameStart"); }
        @Override public void onGameLoaded() { calls.add("onGameLoaded"); }
        @Override public void onGameExit() { calls.add("onGameExit"); }
    }

    static class ProbeBBPlugin extends BBPlugin {
        Activity activity() { return mActivity; }
        @Override public void onCreate() { calls.add("bb.onCreate"); }
        @Override protected void onResume() { calls.add("bb.onResume"); }
        @Override protected void onPause() { calls.add("bb.onPause"); }
        @Override public void onDestory() { calls.add("bb.onDestory"); }
    }
}
