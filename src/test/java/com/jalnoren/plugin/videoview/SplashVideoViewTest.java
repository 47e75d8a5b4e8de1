package com.jalnoren.plugin.videoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalnoren.app.App;
import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.videoview.view.BoxVideoView;
import com.jalnoren.plugin.videoview.view.SplashVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashVideoViewTest {

    @Test
    public void theMoviePlaysOverTheGameThenGivesWayToTheOpenScreen() throws Exception {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start's own open screen runs its course first.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertNull(game.findViewById(com.jalnoren.plugin.startupview.R.id.copyRightTv));

        boolean[] finished = {false};
        new SplashVideoView(game, "/sdcard/intro.mp4", () -> finished[0] = true);
        BoxVideoView video = game.findViewById(R.id.videoview_vv);
        ShadowVideoView player = shadowOf(video);
        assertEquals("/sdcard/intro.mp4", player.getVideoPath());

        player.getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finished[0]);
        assertNull(game.findViewById(R.id.videoview_vv));
        assertNotNull(game.findViewById(com.jalnoren.plugin.startupview.R.id.copyRightTv));
    }

    @Test
    public void withTheGameGoneTheAppStartsAgain() {
        App.get().mainActivity = null;
        new SplashVideoView(App.get(), "/sdcard/intro.mp4", () -> { });
        Intent restart = shadowOf(App.get()).getNextStartedActivity();
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
