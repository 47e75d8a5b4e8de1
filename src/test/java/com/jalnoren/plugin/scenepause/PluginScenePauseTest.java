package com.jalnoren.plugin.scenepause;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.scenepause.act.SencePauseAct;
import com.jalnoren.plugins.interfaces.IScenePause;
import com.jalnoren.utils.PluginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginScenePauseTest {
    private MainActivity game;
    private IScenePause pause;

    @Before
    public void setUp() {
        PluginScenePause.lastTime = -1;
        PluginScenePause.isPause = false;
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        pause = (IScenePause) PluginUtil.INSTANCE.getPlugin("ScenePause");
    }

    private boolean goHomeSent() {
        return ShadowLog.getLogsForTag("GameCallback").stream().anyMatch(l -> l.msg.contains("GO_HOME"));
    }

    @Test
    public void homeTellsTheGameToGoHomeAndPlayJustCloses() {
        pause.showPauseScene();
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(SencePauseAct.class.getName(), opened.getComponent().getClassName());

        SencePauseAct screen = Robolectric.buildActivity(SencePauseAct.class, opened).setup().get();
        screen.findViewById(R.id.iv_play).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(goHomeSent());

        screen = Robolectric.buildActivity(SencePauseAct.class, opened).setup().get();
        screen.findViewById(R.id.iv_home).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(goHomeSent());
    }

    @Test
    public void callsWithinOneAndAHalfSecondsOrWhileOpenAreIgnored() {
        pause.showPauseScene();
        ActivityController<SencePauseAct> screen = Robolectric.buildActivity(SencePauseAct.class,
                shadowOf(game).getNextStartedActivity()).setup();
        pause.showPauseScene();
        assertNull("too soon", shadowOf(game).getNextStartedActivity());

        PluginScenePause.lastTime = System.currentTimeMillis() - 2000;
        pause.showPauseScene();
        assertNull("already open", shadowOf(game).getNextStartedActivity());

        screen.pause().stop().destroy();
        pause.showPauseScene();
        assertNull("too soon after closing", shadowOf(game).getNextStartedActivity());
        PluginScenePause.lastTime = System.currentTimeMillis() - 2000;
        pause.showPauseScene();
        assertEquals(SencePauseAct.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
