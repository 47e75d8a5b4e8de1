package com.jalnoren.utils.downloadutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.jalnoren.app.App;
import com.jalnoren.utils.SDCardUtil;

import java.io.File;

/** Deletes a downloaded APK once its package has been installed. */
public class InstallUtil {
    private static final InstallUtil INSTANCE = new InstallUtil();
    private boolean registered;

    public static InstallUtil get() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (registered) {
            return;
        }
        registered = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        App.get().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Uri data = intent.getData();
                if (data != null) {
                    onInstalled(data.getSchemeSpecificPart());
                }
            }
        }, filter);
    }

    void onInstalled(String packageName) {
        File apk = new File(SDCardUtil.getSDPATH() + "com.ralbetec.jalnoren/apks/" + packageName + ".apk");
        if (apk.exists()) {
            apk.delete();
        }
    }
}
