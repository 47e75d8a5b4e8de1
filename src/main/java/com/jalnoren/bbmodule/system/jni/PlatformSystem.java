package com.jalnoren.bbmodule.system.jni;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.jalnoren.app.App;
import com.jalnoren.bo.WebViewBo;
import com.jalnoren.plugin.wxbusiness.R;
import com.jalnoren.utils.BitmapUtil;

/**
 * Platform dialogs that game-side code (and the WeChat page's back key, by reflection) asks for:
 * the quit confirmation, plain or with an own ad that opens its link when tapped.
 */
public class PlatformSystem {

    public static void showDialogQuitConfirm() {
        showQuitDialog(null);
    }

    public static void showCustomDialog4WX(String appImagePath, final String appLink, final String appKey,
                                           final String appName, final String umKey, final int openType, int adID) {
        final Activity activity = App.get().getCurAct();
        if (activity == null) {
            return;
        }
        final ImageView ad = new ImageView(activity);
        ad.setImageBitmap(BitmapUtil.getBitmapFromPath(appImagePath));
        ad.setAdjustViewBounds(true);
        ad.setOnClickListener(v -> WebViewBo.openLink(appLink, appKey, appName, umKey, openType));
        showQuitDialog(ad);
    }

    private static void showQuitDialog(final ImageView ad) {
        final Activity activity = App.get().getCurAct();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage(R.string.quit_confirm)
                .setView(ad)
                .setPositiveButton(R.string.quit_yes, (DialogInterface d, int which) -> App.get().exit())
                .setNegativeButton(R.string.quit_no, null)
                .show());
    }
}
