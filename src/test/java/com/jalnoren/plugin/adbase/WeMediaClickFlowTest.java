package com.jalnoren.plugin.adbase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.jalnoren.app.App;
import com.jalnoren.base.BasePlugin;
import com.jalnoren.bean.WeMediaData;
import com.jalnoren.plugin.adbase.wemedia.NormalWeMediaClickCallbackImpl;
import com.jalnoren.plugin.adbase.wemedia.WeMediaClickCallbackManager;
import com.jalnoren.plugins.interfaces.IMarketTips;
import com.ralbetec.jalnoren.base.ModuleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The steps of an own-app promotion click: open and install go on, the market waits for its tips,
 * a download needs a network and, on mobile data, the parents' consent.
 */
@RunWith(RobolectricTestRunner.class)
public class WeMediaClickFlowTest {

    static class Tips extends BasePlugin implements IMarketTips {
        final List<String> shown = new ArrayList<>();

        public boolean canShow(String appKey) {
            return true;
        }

        public void show(String appKey, String appName, String places, String sourceCode) {
            shown.add(appName + "/" + sourceCode);
        }
    }

    private final List<String> steps = new ArrayList<>();

    private NormalWeMediaClickCallbackImpl click(int action, Map<String, String> extInfo) {
        WeMediaData data = new WeMediaData();
        data.setAppKey("app.key");
        data.setPlaces("5");
        NormalWeMediaClickCallbackImpl callback = WeMediaClickCallbackManager.getInstance().createCallback(data);
        callback.actionState(action, extInfo, () -> steps.add("next"), () -> steps.add("cancel"));
        return callback;
    }

    @After
    public void tearDown() {
        ModuleManager.unregister("MarketTips");
    }

    @Test
    public void openGoesOnAndMarketWaitsForItsTips() {
        Tips tips = new Tips();
        ModuleManager.register("MarketTips", tips);
        click(3, null);
        click(1, Map.of("appKey", "app.key", "appName", "Puzzle"));
        assertEquals(List.of("next"), steps);
        assertEquals(List.of("Puzzle/A005"), tips.shown);

        WeMediaData answer = new WeMediaData();
        answer.setAppKey("app.key");
        WeMediaClickCallbackManager.getInstance().weMediaNext(answer);
        assertEquals(List.of("next", "next"), steps);
    }

    @Test
    public void downloadOnMobileDataWithoutParentsConsentIsCancelled() {
        click(4, null);
        assertEquals(List.of("cancel"), steps);
    }

    @Test
    public void downloadWithoutNetworkOnlyTellsSo() {
        ConnectivityManager cm = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        click(4, null);
        assertEquals(List.of(), steps);
        assertEquals(App.get().getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
    }
}
