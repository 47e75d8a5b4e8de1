package com.jalnoren.utils.permissionsutils;

import android.content.pm.PackageManager;

import com.jalnoren.app.App;

/** Runtime permission checks. */
public class PermissionUtil {
    public static boolean hasPermission(String permission) {
        return App.get().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
