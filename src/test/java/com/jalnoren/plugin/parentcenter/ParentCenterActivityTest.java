package com.jalnoren.plugin.parentcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.jalnoren.app.App;
import com.jalnoren.plugin.parentcenter.activity.ParentCenterActivity;
import com.jalnoren.plugin.parentcenter.fragment.AboutUsFragment;
import com.jalnoren.plugin.parentcenter.fragment.BabyInfoFragment;
import com.jalnoren.plugin.parentcenter.fragment.RestInfoFragment;
import com.jalnoren.plugin.parentcenter.fragment.WelfareFragment;
import com.jalnoren.plugin.parentcenter.handle.ParentCenterSystem;
import com.jalnoren.plugins.BBPlugin;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UrlUtil;
import com.ralbetec.jalnoren.base.ModuleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/** The old parent center started by an Intent: tabs, scale, interstitial self-ad, hints, red dot. */
@RunWith(RobolectricTestRunner.class)
public class ParentCenterActivityTest {

    /** The own ad plugin, with the ad data (by ad type) a test gives it. */
    public static class AdPlugin extends BBPlugin {
        public final Map<Integer, String> data = new HashMap<>();

        public String getADData(int adType) {
            return data.get(adType);
        }
    }

    private static final String AD_PLUGIN = "com.jalnoren.plugin.babybusad.PluginJalnorenAd";
    private final AdPlugin ads = new AdPlugin();

    @Before
    public void setUp() {
        UrlUtil.baseOverride = "http://127.0.0.1:9/";
        Map<String, Object> modules = ReflectionHelpers.getStaticField(ModuleManager.class, "modules");
        modules.put(AD_PLUGIN, ads);
    }

    @After
    public void tearDown() {
        shown.pause().stop().destroy();
        shown = null;
        UrlUtil.baseOverride = null;
        ParentCenterSystem.useNet = false;
        ModuleManager.unregister(AD_PLUGIN);
    }

    static void setNetwork(Integer type) {
        ConnectivityManager cm = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static ActivityController<ParentCenterActivity> shown;

    /** Leaves the screen shown before, as a user would, and opens the parent center. */
    static ParentCenterActivity start(String fromKind) {
        if (shown != null) {
            shown.pause().stop().destroy();
        }
        Intent intent = new Intent(App.get(), ParentCenterActivity.class).putExtra("fromKind", fromKind);
        shown = Robolectric.buildActivity(ParentCenterActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return shown.get();
    }

    static BBFragment current(ParentCenterActivity activity) {
        return (BBFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    static void click(ParentCenterActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String loadedUrl(BBFragment fragment, int webViewId) {
        return shadowOf((WebView) fragment.findView(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void parentCenterScalesItsLayoutAndSwitchesItsFiveTabs() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        ParentCenterActivity activity = start("1");

        assertEquals(App.get().screenWidth / 1920f, ParentCenterSystem.unit, 1e-6f);
        assertEquals((int) (139 * ParentCenterSystem.unit), activity.findViewById(R.id.rl_head).getLayoutParams().height);
        assertTrue(current(activity) instanceof WelfareFragment);
        assertEquals("http://127.0.0.1:9/benefits/index.shtml", loadedUrl(current(activity), R.id.wv_welfare));

        click(activity, R.id.rb_weixin);
        assertEquals("http://127.0.0.1:9/index/Bind/index/type/2/hasweixin/0/deviceid/" + UIUtil.getDsn(),
                loadedUrl(current(activity), R.id.wv_weixin));
        // another site opens outside the app, not beside the bind page's native bridge
        WebView bind = current(activity).findView(R.id.wv_weixin);
        shadowOf(bind).getWebViewClient().shouldOverrideUrlLoading(bind, "http://other.example/bind");
        assertEquals("http://other.example/bind", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(loadedUrl(current(activity), R.id.wv_weixin).contains("/index/Bind/index/"));
        click(activity, R.id.rb_babyinfo);
        assertTrue(current(activity) instanceof BabyInfoFragment);
        click(activity, R.id.rb_restinfo);
        assertTrue(current(activity) instanceof RestInfoFragment);
        click(activity, R.id.rb_about);
        assertTrue(current(activity) instanceof AboutUsFragment);

        ShadowLog.clear();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("GameCallback").get(0).msg.startsWith("PARENT_CENTER_CALLBACK"));
    }

    @Test
    public void interstitialSelfAdShowsAtMostOnceADayAndOpensItsLink() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        SpUtil.putString("infix_state", "1");
        SpUtil.putString("ad_time_record", "" + (System.currentTimeMillis() / 1000L - 86401));
        ads.data.put(3, "{\"appImagePath\":\"/no/such.png\",\"mediatype\":\"3\",\"appKey\":\"com.example.game\","
                + "\"updateTime\":\"77\",\"adID\":\"5\",\"mediaage\":\"2\",\"openType\":\"1\","
                + "\"appLink\":\"https://store.example/game\",\"appName\":\"Game\"}");

        ParentCenterActivity activity = start(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_infix).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_mark).getVisibility());
        assertEquals("77", SpUtil.getString("selfad_3_com.example.game", ""));

        click(activity, R.id.iv_infix_bg);
        assertEquals("https://store.example/game", shadowOf(App.get()).getNextStartedActivity().getDataString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_infix).getVisibility());

        assertEquals(View.INVISIBLE, start(null).findViewById(R.id.rl_infix).getVisibility());
    }

    @Test
    public void mobileDataAsksBeforeLoadingAndNoNetworkShowsItsPicture() {
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        ParentCenterActivity activity = start(null);
        assertTrue(current(activity) instanceof RestInfoFragment);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_restinfo)).isChecked());

        click(activity, R.id.rb_welfare);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_net_hint).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_content).getVisibility());
        assertNull(loadedUrl(current(activity), R.id.wv_welfare));

        click(activity, R.id.iv_net_commit);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_content).getVisibility());
        assertEquals("http://127.0.0.1:9/benefits/index.shtml", loadedUrl(current(activity), R.id.wv_welfare));

        setNetwork(null);
        click(activity, R.id.rb_weixin);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_nonet).getVisibility());
    }

    @Test
    public void welfareRedDotShowsNewWelfareUntilTheTabIsOpened() {
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        ads.data.put(12, "{\"lastupdate\":\"200\"}");
        ParentCenterActivity activity = start(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_red_hint).getVisibility());

        click(activity, R.id.rb_welfare);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_red_hint).getVisibility());
        assertEquals("200", KeyChainUtil.get().getKeyChain("REWARD_UPDATE_TIME"));
        assertEquals(View.INVISIBLE, start(null).findViewById(R.id.rl_red_hint).getVisibility());
    }
}
