package com.jalnoren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalnoren.managers.BBPluginManager;
import com.jalnoren.plugins.interfaces.IDebugSystem;
import com.jalnoren.plugins.pao.BasePao;
import com.jalnoren.plugins.pao.DebugSystemPao;
import com.jalnoren.plugins.pao.RatePao;
import com.jalnoren.utils.PluginUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.ModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = ProbeApp.class)
public class AppModulesTest {

    @Test
    public void startRunsTheModulesHooksInOrderAndTheEngineEvents() {
        assertEquals(Arrays.asList("onApplicationCreate", "initSDK", "afterSDKInit", "plugin.onCreate"),
                ProbeApp.calls.subList(0, 4));
        assertTrue(BBHelper.isMainProcess());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ProbeApp.calls.containsAll(Arrays.asList("onHomePageCreate", "bb.onCreate",
                "onAppForeground", "onHomePageResume", "bb.onResume",
                "onEngineStart", "initHomePage", "onGameStart", "onGameLoaded")));
        assertSame(activity, ProbeApp.bbPlugin.activity());
        assertSame(activity, App.get().getCurAct());
        assertSame(activity, App.get().getActivityByString(activity.toString()));
    }

    @Test
    public void leavingAndComingBackTellsBackgroundAndForegroundOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ProbeApp.calls.clear();
        controller.pause().stop();
        controller.restart().start().resume();
        assertEquals(Arrays.asList("bb.onPause", "onAppBackground", "onAppForeground",
                "onActivityResumed", "onHomePageResume", "bb.onResume"), ProbeApp.calls);
        controller.pause().stop().destroy();
        assertTrue(ProbeApp.calls.containsAll(Arrays.asList("onHomePageDestroy", "bb.onDestory")));
    }

    @Test
    public void everyLookupReachesTheRegisteredPlugin() {
        DebugSystemPao.initDebugSystem();
        assertTrue(ProbeApp.calls.contains("initDebugSystem"));
        IDebugSystem viaPao = BasePao.getPlugin("DebugSystem");
        assertSame(viaPao, PluginUtil.INSTANCE.getPlugin("DebugSystem"));
        assertSame(viaPao, ModuleManager.getModule("DebugSystem"));
        assertSame(ProbeApp.bbPlugin, BBPluginManager.get().getPlugin(ProbeApp.ProbeBBPlugin.class.getName()));
        assertSame(ProbeApp.bbPlugin, BBPluginManager.get().plugins.get(ProbeApp.ProbeBBPlugin.class.getName()));
        assertFalse(BBPluginManager.get().plugins.containsKey("DebugSystem"));
    }

    @Test
    public void paoCallsFallBackToTheirDefaultsWhenThePluginIsAbsent() {
        ModuleManager.unregister("DebugSystem");
        ModuleManager.unregister("Rate");
        ProbeApp.calls.clear();
        assertNotNull(DebugSystemPao.get());
        DebugSystemPao.initDebugSystem();
        assertFalse(ProbeApp.calls.contains("initDebugSystem"));
        assertNull(PluginUtil.INSTANCE.getPlugin("Rate"));
        assertFalse(RatePao.canShowRate());
        assertFalse(BBPluginManager.get().checkPluginIsExist("com.jalnoren.plugin.gdt.PluginGDT"));
    }
}
