package com.jalnoren.plugin.ninelogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.admanager.helper.MediaHelper;
import com.jalnoren.plugin.magicview.common.CommonUnNetworkActivity;
import com.jalnoren.plugin.ninelogo.view.NineLogoActivity;
import com.jalnoren.plugins.pao.NineLogoPao;
import com.jalnoren.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class NineLogoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theWallShowsAppsWithAPictureAndATapFetchesTheAppOrSaysThereIsNoNetwork() throws Exception {
        File icon = File.createTempFile("icon", ".png");
        // the slot's built-in apps, as the ad manager stored them
        SpUtil.putString(MediaHelper.KEY_PREFIX + "19", "[{\"appName\":\"A\",\"appKey\":\"com.test.a\","
                + "\"image\":\"" + icon.getPath() + "\"},"
                + "{\"appName\":\"B\",\"appKey\":\"com.test.b\",\"image\":\"/none/b.png\"}]");
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        NineLogoPao.startNineLogoActivity(game);
        Intent opened = shadowOf(game).getNextStartedActivity();
        NineLogoActivity wall = Robolectric.buildActivity(NineLogoActivity.class, opened).setup().get();
        ViewGroup grid = (ViewGroup) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("only the app whose picture exists", 1, grid.getChildCount());

        shadowOf(app).clearNextStartedActivities();
        grid.getChildAt(0).performClick();
        assertEquals("market://details?id=com.test.a", shadowOf(app).getNextStartedActivity().getDataString());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        grid.getChildAt(0).performClick();
        Intent noNetwork = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonUnNetworkActivity.class.getName(), noNetwork.getComponent().getClassName());
        assertNotNull("declared", app.getPackageManager().resolveActivity(noNetwork, 0));
        CommonUnNetworkActivity page = Robolectric.buildActivity(CommonUnNetworkActivity.class, noNetwork).setup().get();
        page.findViewById(R.id.magic_un_network_close).performClick();
        assertTrue(page.isFinishing());
    }
}
