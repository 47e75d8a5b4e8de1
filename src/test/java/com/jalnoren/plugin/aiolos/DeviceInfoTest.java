package com.jalnoren.plugin.aiolos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;

import com.jalnoren.aiolos.device.DeviceInfo;
import com.jalnoren.app.App;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private static void battery(int plugged) {
        App.get().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
    }

    @Test
    public void chargingFollowsThePlugOfTheBatteryBroadcast() {
        battery(BatteryManager.BATTERY_PLUGGED_USB);
        assertTrue(DeviceInfo.isCharging(App.get()));
        battery(0);
        assertFalse(DeviceInfo.isCharging(App.get()));
    }

    @Test
    public void cleaningTheCacheReportsTheBytesFreed() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(App.get().getCacheDir(), "frame.png"))) {
            out.write(new byte[1234]);
        }
        String[] result = new String[1];
        assertTrue(DeviceInfo.cleanCache(App.get(), r -> result[0] = r));
        assertEquals("1234", new JSONObject(result[0]).getString("message"));
        assertFalse(DeviceInfo.cleanCache(App.get(), null));
    }
}
