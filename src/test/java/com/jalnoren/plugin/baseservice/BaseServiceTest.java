package com.jalnoren.plugin.baseservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnoren.app.App;
import com.jalnoren.app.MainActivity;
import com.ralbetec.jalnoren.engine.EngineMessageManager;
import com.ralbetec.jalnoren.utils.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseServiceTest {

    private static long netStatesSent() {
        return ShadowLog.getLogsForTag("GameCallback").stream()
                .filter(l -> l.msg.startsWith("CommonCallback(NetState")).count();
    }

    @Test
    public void theGameStartUnlocksBackSendsTheNetStateTakesProtocolsAndTheGameExitLeavesTheApp() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("back belongs to the game once its home page is up", App.get().isLockGameBackPress);
        assertTrue("net state on resume and when the game starts", netStatesSent() >= 2);

        List<String> weMedia = new ArrayList<>();
        RxBus.get().register("WEMEDIA_CALLBACK", String.class).subscribe(weMedia::add);
        EngineMessageManager.dispatchProtocol("{\"method\":\"postWeMediaInfo\",\"params\":[\"no media\"]}");
        assertEquals(List.of("no media"), weMedia);

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
