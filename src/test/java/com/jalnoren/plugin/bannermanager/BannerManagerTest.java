package com.jalnoren.plugin.bannermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalnoren.ad.NativeAdListener;
import com.jalnoren.ad.NativeAdResponse;
import com.jalnoren.app.MainActivity;
import com.jalnoren.base.BasePlugin;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IBannerCallback;
import com.jalnoren.plugin.bannermanager.view.NativeBannerBView;
import com.jalnoren.plugin.bannermanager.view.StandardBanner;
import com.jalnoren.plugins.interfaces.IBannerV2;
import com.jalnoren.plugins.pao.BannerManagerPao;
import com.ralbetec.jalnoren.base.ModuleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The "BannerManager" plugin as the ad manager calls it: the AdMob banner and the native banner B. */
@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {

    private final List<String> events = new ArrayList<>();
    private final IBannerCallback callback = new IBannerCallback() {
        public void onRequest(String name, AdConfigItemBean config) { events.add("request:" + name); }
        public void onCreate(String name) { events.add("create:" + name); }
        public void onExposure(String name) { events.add("exposure:" + name); }
        public void onExposureDG() { }
        public void onClick(String name) { }
        public void onLeaveApp(String name) { }
        public void onDismiss(String name) { }
        public void onError(String name, String errorMsg) { events.add("error:" + name + ":" + errorMsg); }
        public void onErrorDG(String errorMsg) { }
    };

    @After
    public void removeFakeAdvertiser() {
        ModuleManager.unregister("Gdt");
    }

    @Test
    public void standardBannerAsksAdmobAndReportsItsNoFill() {
        BannerManagerPao.INSTANCE.initAd(Collections.singletonList(new AdConfigItemBean("8", "1", "app", "unit-1")));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(BannerManagerPao.INSTANCE.createBannerView() instanceof StandardBanner);
        assertTrue(logged("85892135-a2b6-48da-a01b-af59cf313ef4", "Admob_unit-1"));
        assertTrue(logged("KFBF88C24_F0F6_0309_A6AC_609D53E0C0D0", "Admob_unit-1, 3"));
    }

    @Test
    public void bannerBWithoutItsAdvertiserPluginFails() {
        Robolectric.buildActivity(MainActivity.class).setup();
        View view = BannerManagerPao.INSTANCE.createBannerView(bannerB(), callback);

        assertTrue(view instanceof NativeBannerBView);
        assertEquals(List.of("request:bannerB", "error:bannerB:out of range"), events);
    }

    @Test
    public void bannerBShowsB2WhenB1HasNoAd() {
        ModuleManager.register("Gdt", new FakeGdt());
        Robolectric.buildActivity(MainActivity.class).setup();
        View view = BannerManagerPao.INSTANCE.createBannerView(bannerB(), callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("request:bannerB", "create:bannerB", "exposure:bannerB"), events);
        // The shorter text goes in the title.
        assertEquals("Short", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.rl_banner1).getVisibility());
    }

    private static AdConfigItemBean bannerB() {
        AdConfigItemBean item = new AdConfigItemBean("13", "1");
        item.setBannerType(1);
        item.setBannerB1ConfigList(new ArrayList<>(List.of(new AdConfigItemBean("13", "1", "app", "b1"))));
        item.setBannerB2ConfigList(new ArrayList<>(List.of(new AdConfigItemBean("13", "1", "app", "b2"))));
        return item;
    }

    private static boolean logged(String eventId, String value) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AiolosAnalytics")) {
            if (item.msg.contains(eventId) && item.msg.contains(value)) {
                return true;
            }
        }
        return false;
    }

    /** An advertiser plugin of the test: B2 gets an ad, B1 none. */
    static class FakeGdt extends BasePlugin implements IBannerV2 {
        public boolean checkBannerB(AdConfigItemBean config) {
            return true;
        }

        public void makeNativeAdRequest(AdConfigItemBean config, NativeAdListener listener) {
            if ("b1".equals(config.getAdUnitId())) {
                listener.onAdLoadFail("no ad");
                return;
            }
            listener.onAdLoad(List.of(new NativeAdResponse() {
                public String getTitle() { return "A longer title"; }
                public String getDesc() { return "Short"; }
                public String getIconUrl() { return null; }
                public String getImageUrl() { return null; }
                public String getAdType() { return "13"; }
                public String getAppId() { return "app"; }
                public String getUnitId() { return "b2"; }
                public boolean isRenderByAd() { return false; }
                public android.view.ViewGroup getAdView() { return null; }
                public void onClick(View view) { }
                public void onExplore(View view) { }
                public void destroy() { }
            }));
        }
    }
}
