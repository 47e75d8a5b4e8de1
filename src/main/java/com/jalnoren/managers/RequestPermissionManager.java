package com.jalnoren.managers;

import android.Manifest;
import android.content.pm.PackageManager;

import com.jalnoren.app.App;
import com.jalnoren.app.Const;
import com.jalnoren.umeng.UmengAnalytics;

/** Permission results of the home page: the public-storage permission decides App.writeSDCard. */
public class RequestPermissionManager {

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                App.writeSDCard = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                UmengAnalytics.get().sendEvent(App.writeSDCard
                        ? Const.UMENG_SDCARD_PERMISSIONS_GRANTED : Const.UMENG_SDCARD_PERMISSIONS_DENIED);
            }
        }
    }
}
