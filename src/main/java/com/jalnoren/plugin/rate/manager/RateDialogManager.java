package com.jalnoren.plugin.rate.manager;

import android.app.Activity;

import com.jalnoren.app.App;
import com.jalnoren.config.ConfigConstants;
import com.jalnoren.plugin.rate.dialog.RateDialog;
import com.jalnoren.utils.SpUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

/**
 * When the rate dialog may show, and showing it. The rules come from the remote config
 * {@link ConfigConstants#SHOW_RATE_DIALOG} (refreshed after each config request): isOpen ("1" = on),
 * launchTimes (home-page starts needed first), intervalDays (days between two dialogs),
 * maxTimes (dialogs in all) and goodStar (the stars from which the user is sent to the store).
 */
public class RateDialogManager {

    static final String KEY_LAUNCH_COUNT = "rate_launch_count";
    static final String KEY_SHOW_COUNT = "rate_show_count";
    static final String KEY_LAST_SHOW_DAY = "rate_last_show_day";
    static final String KEY_HAS_RATED = "rate_has_rated";

    private static final RateDialogManager INSTANCE = new RateDialogManager();

    private boolean open;
    private int launchTimes = 3;
    private int intervalDays = 7;
    private int maxTimes = 3;
    private int goodStar = 4;
    private RateDialog dialog;

    public static RateDialogManager getInstance() {
        return INSTANCE;
    }

    /** Reads the rules from the latest remote config; absent values keep their defaults. */
    public void refreshConfig() {
        ConfigManager config = ConfigManager.getInstance();
        String key = ConfigConstants.SHOW_RATE_DIALOG;
        open = "1".equals(config.getConfig(key, "isOpen", "0", String.class));
        launchTimes = config.getConfig(key, "launchTimes", 3, Integer.class);
        intervalDays = config.getConfig(key, "intervalDays", 7, Integer.class);
        maxTimes = config.getConfig(key, "maxTimes", 3, Integer.class);
        goodStar = config.getConfig(key, "goodStar", 4, Integer.class);
        RateDisplayManager.getInstance().refreshConfig();
    }

    /** Whether the rules allow a dialog now. */
    public boolean canShow() {
        if (!open || SpUtil.getBoolean(KEY_HAS_RATED, false) || isShowing()) {
            return false;
        }
        if (SpUtil.getInt(KEY_LAUNCH_COUNT, 0) < launchTimes || SpUtil.getInt(KEY_SHOW_COUNT, 0) >= maxTimes) {
            return false;
        }
        long lastDay = SpUtil.getLong(KEY_LAST_SHOW_DAY, 0L);
        return lastDay == 0L || today() - lastDay >= intervalDays;
    }

    /** Shows the dialog as one of the start windows (the caller has checked where it may show). */
    public void showDialogInWindowLinks(String scene) {
        show(null, null, scene, false);
    }

    /** Shows the dialog when the rules allow it, or always when force is true. */
    public void showDialog(String content, String defaultDescription, String focusId, boolean force) {
        if (force || canShow()) {
            show(content, defaultDescription, focusId, force);
        }
    }

    public void showDialog(String scene) {
        if (canShow()) {
            show(null, null, scene, false);
        }
    }

    /** The user rated in the store or sent feedback: no more dialogs. */
    public void markRated() {
        SpUtil.putBoolean(KEY_HAS_RATED, true);
    }

    public int getGoodStar() {
        return goodStar;
    }

    private boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void show(String content, String defaultDescription, String focusId, boolean force) {
        Activity activity = App.get().getCurAct();
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        dialog = new RateDialog(activity, content, defaultDescription, focusId);
        dialog.show();
        // A dialog the user asked for does not use up the automatic ones.
        if (!force) {
            SpUtil.putInt(KEY_SHOW_COUNT, SpUtil.getInt(KEY_SHOW_COUNT, 0) + 1);
            SpUtil.putLong(KEY_LAST_SHOW_DAY, today());
        }
    }

    /** Whole days since 1970. */
    static long today() {
        return System.currentTimeMillis() / (24L * 60 * 60 * 1000);
    }
}
