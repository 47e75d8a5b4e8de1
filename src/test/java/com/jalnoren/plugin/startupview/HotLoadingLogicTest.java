package com.jalnoren.plugin.startupview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.startupview.managers.HotLoadingLogic;
import com.jalnoren.utils.RxBus;
import com.jalnoren.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HotLoadingLogicTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Leaves the home page, pretends it stayed away for the given time, and comes back. */
    private Intent comeBackAfter(ActivityController<MainActivity> home, long awayMillis) {
        home.pause().stop();
        SpUtil.putLong("SP_IN_BACKGROUND_TIME", System.currentTimeMillis() - awayMillis);
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theOpenScreenComesBackOnlyAfterFiveMinutesAway() {
        List<Boolean> closeAdPage = new ArrayList<>();
        RxBus.get().register("HOT_LOADING_JALNOREN_CLOSE_AD_PAGE", Boolean.class).subscribe(closeAdPage::add);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();

        assertNull(comeBackAfter(home, TimeUnit.MINUTES.toMillis(4)));
        assertEquals(HotLoadingLogic.TimeType.LESS_5_MINUTE, HotLoadingLogic.INSTANCE.getTimeType());
        assertTrue(closeAdPage.isEmpty());

        Intent page = comeBackAfter(home, TimeUnit.MINUTES.toMillis(30));
        assertEquals(StartupActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(HotLoadingLogic.TimeType.LESS_1_HOUR, HotLoadingLogic.INSTANCE.getTimeType());
        assertFalse(HotLoadingLogic.INSTANCE.getNeedRefreshData());
        assertEquals(List.of(true), closeAdPage);

        page = comeBackAfter(home, TimeUnit.HOURS.toMillis(2));
        assertEquals(StartupActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(HotLoadingLogic.TimeType.GREATER_1_HOUR, HotLoadingLogic.INSTANCE.getTimeType());
        assertTrue("welcome data refreshed", HotLoadingLogic.INSTANCE.getNeedRefreshData());
    }
}
