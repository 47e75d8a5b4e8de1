package com.jalnoren.managers;

import android.content.pm.PackageManager;

import com.jalnoren.app.Const;
import com.jalnoren.utils.GameCallbackManager;

/** Tells the game whether it may save a picture to the album once the permission is answered. */
public class SaveImageToAlbumManager {
    private static final SaveImageToAlbumManager INSTANCE = new SaveImageToAlbumManager();

    public static SaveImageToAlbumManager get() {
        return INSTANCE;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != Const.RequestCode.REQUEST_ALBUM) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        GameCallbackManager.gameCallback("SaveImageToAlbum", granted ? "success" : "fail");
    }
}
