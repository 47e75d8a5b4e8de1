package com.jalnoren.plugin.googleupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.jalnoren.app.App;
import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.LocalServer;
import com.jalnoren.plugin.googleupdate.common.UpdateManager;
import com.jalnoren.plugins.pao.JalnorenUpdatePao;
import com.jalnoren.utils.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private LocalServer server;
    private FakeAppUpdateManager fake;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        UrlUtil.baseOverride = server.base();
        Robolectric.buildActivity(MainActivity.class).setup();
        UpdateManager.INSTANCE.setUpdateType(-1);
        UpdateManager.INSTANCE.setInstallStatus(0);
        set("updateData", null);
        set("appUpdateInfo", null);
    }

    @After
    public void tearDown() {
        UrlUtil.baseOverride = null;
        server.stop();
    }

    private static void set(String name, Object value) throws Exception {
        Field field = UpdateManager.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Play (here its fake) has reported version 2 as UpdateManager.requestUpdate keeps it. */
    private void playReportsAnUpdate(int allowedType) throws Exception {
        fake = new FakeAppUpdateManager(App.get());
        fake.setUpdateAvailable(2, allowedType);
        AppUpdateInfo info = fake.getAppUpdateInfo().getResult();
        set("appUpdateManager", fake);
        set("appUpdateInfo", info);
        UpdateManager.INSTANCE.setInstallStatus(info.availableVersionCode());
    }

    @Test
    public void underRobolectricPlayReportsNoUpdateAndTheStartWindowsGoOn() throws Exception {
        UpdateManager.INSTANCE.requestUpdate();
        LocalServer.settle();
        assertFalse(JalnorenUpdatePao.INSTANCE.isUpdate());
    }

    @Test
    public void aFlexibleUpdateIsOfferedAtMostOnceADay() throws Exception {
        playReportsAnUpdate(AppUpdateType.FLEXIBLE);
        assertTrue(JalnorenUpdatePao.INSTANCE.isUpdate());
        JalnorenUpdatePao.INSTANCE.launchJalnorenUpdate();
        assertTrue(fake.isConfirmationDialogVisible());
        assertEquals(AppUpdateType.FLEXIBLE, UpdateManager.INSTANCE.getUpdateType());

        playReportsAnUpdate(AppUpdateType.FLEXIBLE);
        UpdateManager.INSTANCE.startUpdate();
        assertFalse(fake.isConfirmationDialogVisible());
        assertEquals(-1, UpdateManager.INSTANCE.getUpdateType());
    }

    @Test
    public void theServerCanForceAnImmediateUpdate() throws Exception {
        server.answer("/api.php/v4/get_force_update", 200,
                "{\"status\":\"1\",\"data\":[{\"isUpdate\":true,\"isForce\":true}]}");
        playReportsAnUpdate(AppUpdateType.IMMEDIATE);
        Method request = UpdateManager.class.getDeclaredMethod("requestUpdateType");
        request.setAccessible(true);
        request.invoke(UpdateManager.INSTANCE);
        Field data = UpdateManager.class.getDeclaredField("updateData");
        data.setAccessible(true);
        LocalServer.waitFor(() -> {
            try {
                return data.get(null) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        LocalServer.Request sent = server.requests.get(0);
        assertEquals(App.get().getPackageName(), sent.field("app_key"));

        UpdateManager.INSTANCE.startUpdate();
        assertTrue(fake.isImmediateFlowVisible());
        assertEquals(AppUpdateType.IMMEDIATE, UpdateManager.INSTANCE.getUpdateType());
    }
}
