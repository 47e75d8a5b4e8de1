package com.jalnoren.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnoren.app.App;
import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.startupview.managers.HotLoadingLogic;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.SpUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.debug.base.DebugSystemManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BBLogUtilTest {

    private static boolean logged(String kind, String text) {
        List<String> lines = DebugSystemManager.getDebugLogControl().getLogs(kind);
        return lines.stream().anyMatch(line -> line.contains(text));
    }

    @Test
    public void inDebugTheAppGameAndAdLogsReachTheDebugSystem() {
        BBHelper.init(App.get(), true);
        BBLogUtil.e("rate dialog failed", "PluginRate");
        BBLogUtil.gameLog("g-17", "Puzzle Farm", "start");
        BBLogUtil.ad("banner loaded", "home");
        assertTrue(logged("app", "rate dialog failed"));
        assertTrue(logged("game", "Puzzle Farm"));
        assertTrue(logged("ad", "banner loaded"));
    }

    @Test
    public void aHotStartLogsUnderHotLoadingLogicsTag() {
        BBHelper.init(App.get(), true);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause().stop();
        SpUtil.putLong("SP_IN_BACKGROUND_TIME", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30));
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        String text = "app在后台时间类型：5分钟 < 时间 <= 1小时";
        assertTrue(ShadowLog.getLogsForTag(HotLoadingLogic.TAG).stream().anyMatch(l -> l.msg.equals(text)));
        assertTrue(logged("app", "Debug " + text + " " + HotLoadingLogic.TAG));
    }

    @Test
    public void outsideDebugNothingIsLogged() {
        BBHelper.init(App.get(), false);
        org.junit.Assume.assumeFalse("a debuggable build always logs", BBHelper.isDebugApp());
        BBLogUtil.e("release error", "PluginRate");
        BBLogUtil.gameLog("g-18", "Release Game", "start");
        assertFalse(logged("app", "release error"));
        assertFalse(logged("game", "Release Game"));
    }
}
