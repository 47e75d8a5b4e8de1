package com.jalnoren.plugin.startupview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalnoren.app.MainActivity;
import com.jalnoren.base.BasePlugin;
import com.jalnoren.plugins.interfaces.IADData;
import com.jalnoren.plugins.interfaces.IVerify;
import com.ralbetec.jalnoren.base.ModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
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
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.findViewById(R.id.copyRightTv) != null);

        TextView copyright = main.findViewById(R.id.copyRightTv);
        assertNotNull("open screen shown over the home page", copyright);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(copyright.getText().toString().contains(year));
        assertEquals(View.VISIBLE, main.findViewById(R.id.logoIv).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull("closed by its timer", main.findViewById(R.id.copyRightTv));
    }

    @Test
    public void adClickAsksTheParentsOnceThenOpensTheAdLink() throws Exception {
        List<String> verifies = new ArrayList<>();
        ModuleManager.register("BBAdSystem", new FakeAdData("1", "[{\"adType\":\"ad\",\"isParentVerify\":\"1\","
                + "\"openType\":\"2\",\"appLink\":\"https://ads.test/landing\",\"adID\":\"A1\","
                + "\"isSystemBrowser\":\"1\",\"showMark\":\"1\",\"folderPath\":\"/none\","
                + "\"mvMaterialList\":[{\"image\":\"a.png\"}]}]"));
        ModuleManager.register("Verify", new FakeVerify(verifies));
        try {
            StartupActivity page = Robolectric.buildActivity(StartupActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("ad mark shown", View.VISIBLE, page.findViewById(R.id.adTipIv).getVisibility());

            page.findViewById(R.id.bgIv).performClick();
            page.findViewById(R.id.bgIv).performClick();
            assertEquals("second click within a second is dropped", List.of("1/8101/1"), verifies);

            shadowOf(page).callOnActivityResult(8101, Activity.RESULT_OK, null);
            Intent opened = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://ads.test/landing", opened.getDataString());
        } finally {
            ModuleManager.unregister("BBAdSystem");
            ModuleManager.unregister("Verify");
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

    static class FakeVerify extends BasePlugin implements IVerify {
        private final List<String> calls;

        FakeVerify(List<String> calls) {
            this.calls = calls;
        }

        @Override
        public void showVerify(int kind, int requestCode, String title, int orientation) {
            calls.add(kind + "/" + requestCode + "/" + title);
        }

        @Override
        public void showVerify(Activity activity, int titleKind, Runnable onPass, Runnable onFail) {
        }
    }
}
