/*
 * Static entry points for the rating feature. Each call looks up the plugin registered under
 * "Rate" through BasePao.getPlugin and forwards its arguments. When no plugin is found, the checks
 * return false and the actions do nothing, so callers need no null check of their own.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IRate;

public class RatePao extends BasePao {

    public static boolean canShowRateInWelcomePage() {
        // The lookup runs on every call; this class keeps no reference to the plugin.
        IRate rate = BasePao.getPlugin("Rate");
        if (null != rate) {
            return rate.canShowRateInWelcomePage();
        }
        return false;
    }

    public static boolean canShowRateDialogInWindowLinks() {
        IRate rate = BasePao.getPlugin("Rate");
        if (null != rate) {
            return rate.canShowRateDialogInWindowLinks();
        }
        return false;
    }

    public static boolean canShowRate() {
        IRate rate = BasePao.getPlugin("Rate");
        if (null != rate) {
            return rate.canShowRateDialog();
        }
        return false;
    }

    public static void showRateDialogInWindowLinks(String scene) {
        IRate rate = BasePao.getPlugin("Rate");
        if (null != rate) {
            rate.showRateDialogInWindowLinks(scene);
        }
    }

    /**
     * The three-argument form sets force to false; PluginPcFeedback uses the four-argument form
     * with force set to true.
     */
    public static void showRateDialog(String content, String defaultDescription,String focusId) {
        showRateDialog(content,defaultDescription,focusId,false);
    }

    public static void showRateDialog(String content, String defaultDescription, String focusId, boolean force) {
        IRate rate = BasePao.getPlugin("Rate");
        if (null != rate) {
            rate.showRateDialog(content, defaultDescription, focusId, force);
        }
    }

    public static void showRateDialog(String scene) {
        IRate rate = BasePao.getPlugin("Rate");
        if (null != rate) {
            rate.showRateDialog(scene);
        }
    }

    /**
     * An early return gives the same result as the null check in the methods above: nothing
     * happens when the plugin is absent.
     */
    public static void googleRateInApp(String type1, String type2) {
        IRate rate = BasePao.getPlugin("Rate");
        if (null == rate) {
            return;
        }
        rate.googleRateInApp(type1, type2);
    }

    public static void postFeedback(String desc, String extra, String icon) {
        IRate rate = BasePao.getPlugin("Rate");
        if (null == rate) {
            return;
        }
        rate.postFeedback(desc, extra, icon);
    }


}
