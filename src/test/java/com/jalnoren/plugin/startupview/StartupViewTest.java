package com.jalnoren.plugin.startupview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.app.MainActivity;
import com.jalnoren.base.BasePlugin;
import com.jalnoren.plugins.interfaces.IADData;
import com.jalnoren.plugin.startupview.utils.MediaPlayerManager;
import com.jalnoren.plugin.startupview.widget.StartupView;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.plugin.googleverify.activity.age.AgeVerifyActivity;
import com.ralbetec.jalnoren.base.ModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StartupViewTest {

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void appStartShowsTheOpenScreenAfterTheIntroMovieAndClosesItAfterItsTime() throws Exception {
        App.get().METADATA.putBoolean(ApkUtil.META_FIRST_PUBLISH, true);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.findViewById(R.id.copyRightTv) != null);

        TextView copyright = main.findViewById(R.id.copyRightTv);
        assertNotNull("open screen shown over the home page", copyright);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(copyright.getText().toString().contains(year));
        assertEquals(View.VISIBLE, main.findViewById(R.id.logoIv).getVisibility());
        ImageView maker = main.findViewById(R.id.channelLogoIv);
        assertEquals("the maker's logo of a first-publish build", View.VISIBLE, maker.getVisibility());
        assertNotNull(maker.getDrawable());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull("closed by its timer", main.findViewById(R.id.copyRightTv));
    }

    @Test
    public void hotStartPageStoppedInItsCountdownWaitsUntilResumed() {
        StartupActivity page = Robolectric.buildActivity(StartupActivity.class).setup().get();
        StartupView screen = (StartupView) page.findViewById(R.id.copyRightTv).getParent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse("a stopped page does not close itself", page.isFinishing());

        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue("closed after the time it had left", page.isFinishing());
    }

    @Test
    public void soundOpenScreenClosesAtTheSoundsEndAndStaysSilentAfter() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/none/s.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ModuleManager.register("BBAdSystem", new FakeAdData("1", "[{\"adType\":\"ad\",\"openType\":\"2\","
                + "\"adID\":\"A2\",\"folderPath\":\"/none\",\"mvMaterialList\":[{\"image\":\"a.png\",\"audio\":\"s.mp3\"}]}]"));
        try {
            ActivityController<StartupActivity> page = Robolectric.buildActivity(StartupActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue("the hot start page closes at the sound's end", page.get().isFinishing());

            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            idleUntil(() -> home.get().findViewById(R.id.copyRightTv) != null);
            View screen = (View) home.get().findViewById(R.id.copyRightTv).getParent();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNull("the home page's screen closes at the sound's end", home.get().findViewById(R.id.copyRightTv));
            home.pause().resume();
            MediaPlayerManager sound = ReflectionHelpers.getField(screen, "mediaPlayerManager");
            MediaPlayer player = ReflectionHelpers.getField(sound, "player");
            assertTrue("no sound from the closed screen", player == null || !player.isPlaying());
        } finally {
            ModuleManager.unregister("BBAdSystem");
        }
    }

    @Test
    public void adClickAsksTheParentsOnceThenOpensTheAdLink() throws Exception {
        ModuleManager.register("BBAdSystem", new FakeAdData("1", "[{\"adType\":\"ad\",\"isParentVerify\":\"1\","
                + "\"openType\":\"2\",\"appLink\":\"https://ads.test/landing\",\"adID\":\"A1\","
                + "\"isSystemBrowser\":\"1\",\"showMark\":\"1\",\"folderPath\":\"/none\","
                + "\"mvMaterialList\":[{\"image\":\"a.png\"}]}]"));
        try {
            StartupActivity page = Robolectric.buildActivity(StartupActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("ad mark shown", View.VISIBLE, page.findViewById(R.id.adTipIv).getVisibility());

            page.findViewById(R.id.bgIv).performClick();
            page.findViewById(R.id.bgIv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult check = shadowOf(page).getNextStartedActivityForResult();
            assertEquals("the parents are asked first", AgeVerifyActivity.class.getName(),
                    check.intent.getComponent().getClassName());
            assertEquals(8101, check.requestCode);
            assertNull("second click within a second is dropped", shadowOf(page).getNextStartedActivityForResult());

            shadowOf(page).callOnActivityResult(8101, Activity.RESULT_OK, null);
            Intent opened = shadowOf(page).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://ads.test/landing", opened.getDataString());
        } finally {
            ModuleManager.unregister("BBAdSystem");
        }
    }

    /** A media ad module whose data for one slot is given. */
    public static class FakeAdData extends BasePlugin implements IADData {
        private final String slot;
        private final String data;

        public FakeAdData(String slot, String data) {
            this.slot = slot;
            this.data = data;
        }

        @Override
        public String getADData(String position) {
            return slot.equals(position) ? data : "";
        }

        @Override
        public String getSeqId(String appKey, String imagePath, String position) {
            return "";
        }

        @Override
        public void preLoad(String position, String appKey) {
        }

        @Override
        public void handleLocalData(String position) {
        }

        @Override
        public void writeShowTime(String ident, String updateTime, String showNum, String mediaType) {
        }

        @Override
        public boolean isInWebAdActivity() {
            return false;
        }
    }
}
