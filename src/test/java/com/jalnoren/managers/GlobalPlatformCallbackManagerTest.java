package com.jalnoren.managers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.jalnoren.app.MainActivity;
import com.jalnoren.base.BasePlugin;
import com.jalnoren.plugin.googleverify.VerifyFormImp;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;
import com.jalnoren.utils.ReflectUtil;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.manager.NetChangeManager;
import com.ralbetec.jalnoren.utils.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlobalPlatformCallbackManagerTest {

    /**
     * The net-change receiver and listeners live for the process: an earlier test's game start left
     * them on its own app. This test's app starts without them, as a new run of the app does.
     */
    @Before
    public void setUp() throws Exception {
        Field receiver = NetChangeManager.class.getDeclaredField("receiver");
        Field listeners = NetChangeManager.class.getDeclaredField("listeners");
        receiver.setAccessible(true);
        listeners.setAccessible(true);
        receiver.set(NetChangeManager.getInstance(), null);
        ((List<?>) listeners.get(NetChangeManager.getInstance())).clear();
    }

    @After
    public void tearDown() {
        ModuleManager.register(VerifyFormImp.get());
    }

    private static long netStatesSent() {
        return ShadowLog.getLogsForTag("GameCallback").stream()
                .filter(l -> l.msg.startsWith("CommonCallback(NetState")).count();
    }

    @Test
    public void theParentCheckAndWeMediaInfoThatTheGameAsksForComeBackOnTheBus() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        List<String> checks = new ArrayList<>();
        List<String> weMedia = new ArrayList<>();
        RxBus.get().register("WEBVIEW_PARENT_VERIFY", String.class).subscribe(checks::add);
        RxBus.get().register("WEMEDIA_CALLBACK", String.class).subscribe(weMedia::add);
        boolean[] parentAnswers = {true};
        ModuleManager.register("SDK_VerifyFormManager", new AnsweringVerify(parentAnswers));

        // The game reaches these methods by name, as its protocol messages do.
        Object platform = GlobalPlatformCallbackManager.get();
        ReflectUtil.invokeMethod(platform, "parentCheck", new Object[]{"Parents only", "onChecked"});
        parentAnswers[0] = false;
        ReflectUtil.invokeMethod(platform, "parentCheck", new Object[]{"Parents only", "onChecked"});
        ReflectUtil.invokeMethod(platform, "parentCheck", new Object[]{"Parents only", ""});
        assertEquals(List.of("{\"callMethodName\":\"onChecked\",\"result\":true}",
                "{\"callMethodName\":\"onChecked\",\"result\":false}"), checks);

        ReflectUtil.invokeMethod(platform, "postWeMediaInfo", new Object[]{"no media"});
        assertEquals(List.of("no media"), weMedia);
    }

    @Test
    public void theNetStateGoesToTheGameNowAndOnEachChangeOnceAskedToListen() {
        GlobalPlatformCallbackManager platform = GlobalPlatformCallbackManager.get();
        long before = netStatesSent();
        platform.postNetStateToGame(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, netStatesSent());

        platform.postNetStateToGame(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 3, netStatesSent());
    }

    /** A parental check whose answer the test sets. */
    static class AnsweringVerify extends BasePlugin implements IVerifyForm {
        private final boolean[] pass;

        AnsweringVerify(boolean[] pass) {
            this.pass = pass;
        }

        @Override
        public boolean showVerify(Activity activity, Builder builder) {
            if (pass[0]) {
                builder.callback.onSuccess();
            } else {
                builder.callback.onFail();
            }
            return true;
        }

        @Override
        public int getVerifyType() {
            return 0;
        }

        @Override
        public boolean isAvoidVerify() {
            return false;
        }

        @Override
        public boolean isLocked() {
            return false;
        }

        @Override
        public void saveVerifyType(int verifyType) {
        }

        @Override
        public void setPostTime(int postTime) {
        }

        @Override
        public void setVoiceId(int voiceId) {
        }

        @Override
        public void updateLastUnlockTime() {
        }
    }
}
