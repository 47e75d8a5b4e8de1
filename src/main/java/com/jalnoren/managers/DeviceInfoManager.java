package com.jalnoren.managers;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.utils.UIUtil;

/** Records the device and its network each time the app comes to the foreground. */
public class DeviceInfoManager {
    private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();
    private boolean foreground;

    public static DeviceInfoManager get() {
        return INSTANCE;
    }

    public void onForeground() {
        if (!foreground) {
            foreground = true;
            AiolosAnalytics.get().recordEvent("device_info", UIUtil.getDeviceModel(),
                    UIUtil.getConnectType(UIUtil.getContext()));
        }
    }

    public void onBackground() {
        foreground = false;
    }
}
