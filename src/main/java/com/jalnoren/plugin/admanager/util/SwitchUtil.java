package com.jalnoren.plugin.admanager.util;

import com.jalnoren.utils.SpUtil;

/**
 * Reads the ad switches that AdSwitchHelper stored from the switch request ("1" on, "0" off).
 * A switch that was never stored counts as on, so ads still work when the request failed.
 */
public class SwitchUtil {

    private static final String ON = "1";

    private static String get(String key) {
        return SpUtil.getString(key, ON);
    }

    private static boolean isOn(String key) {
        return ON.equals(get(key));
    }

    /** The custom switch of the direct ads turns every ad of the app off. */
    public static boolean isAdDisabled() {
        return "0".equals(get("ad_custom_state"));
    }

    public static boolean isType1Enabled() {
        return isStartUpOpen();
    }

    public static boolean isType2Enabled() {
        return isOn("shutdown_state");
    }

    public static boolean isType3Enabled() {
        return isInfixOpen();
    }

    public static boolean isType4Enabled() {
        return isMediaWelcomReOpen();
    }

    public static boolean isType16Enabled() {
        return isOn("ad_parent_banner_state");
    }

    public static boolean isType17Enabled() {
        return isBannerSwitchOn();
    }

    public static boolean isType19Enabled() {
        return isOn("ad_wall_state");
    }

    public static boolean isType22Enabled() {
        return isOn("box_state");
    }

    public static boolean isType24Enabled() {
        return isOn("mv_re_state");
    }

    public static boolean isType28Enabled() {
        return isOn("rest_app_state");
    }

    /** Game banner: on when one of the own-media, direct or third-party banner switches is on. */
    public static boolean isBannerSwitchOn() {
        return isOn("banner") || isOn("ad_banner") || isOn("thirdad_banner_state");
    }

    public static boolean isShutdownAdOpen() {
        return isOn("ad_shutdown_state");
    }

    public static boolean isVideoPatchOpen() {
        return isOn("ad_paster_state");
    }

    public static boolean isBannerCloseOpen() {
        return isOn("admanager_4");
    }

    public static boolean isThirdAdStartupOpen() {
        return isOn("thirdad_startup_state");
    }

    public static boolean isStartUpOpen() {
        return isOn("startup_state") || isOn("ad_startup_state") || isThirdAdStartupOpen();
    }

    public static boolean isInfixOpen() {
        return isOn("infix_state") || isOn("ad_infix_state");
    }

    /** Welcome-page recommendation: "1" shows the full list, "2" only one app, "0" none. */
    public static boolean isMediaWelcomReOpen() {
        return !"0".equals(get("welcome_re_state"));
    }

    public static boolean isMediaWelcomReOnlyOne() {
        return "2".equals(get("welcome_re_state"));
    }

    public static boolean isMediaWallAdOpen() {
        return isOn("ad_wall_state");
    }

    public static String getBannerCloseButtonSwitch() {
        return get("admanager_4");
    }

    public static String getMediaStartUpSwitch() {
        return get("startup_state");
    }

    public static String getAdStartUpSwitch() {
        return get("ad_startup_state");
    }

    public static String getThirdAdStartupSwitch() {
        return get("thirdad_startup_state");
    }

    public static String getTrafficAllow4ThirdAdSwitch() {
        return get("thirdad_network_state");
    }

    public static boolean getStartUpSwitch() {
        return isStartUpOpen();
    }

    public static String getMediaShutDownSwitch() {
        return get("shutdown_state");
    }

    public static String getMediaInfixSwitch() {
        return get("infix_state");
    }

    public static String getAdInfixSwitch() {
        return get("ad_infix_state");
    }

    public static boolean getInfixSwitch() {
        return isInfixOpen();
    }

    public static String getMediaWelcomReSwitch() {
        return get("welcome_re_state");
    }

    public static boolean getMediaWelcomReOnlyOneSwitch() {
        return isMediaWelcomReOnlyOne();
    }

    public static String getMediaPushSwitch() {
        return get("push_state");
    }

    public static String getMediaMvReSwitch() {
        return get("mv_re_state");
    }

    public static String getMediaBannerSwitch() {
        return get("banner");
    }

    public static String getMediaWallAdSwitch() {
        return get("ad_wall_state");
    }

    public static String getAdBannerSwitch() {
        return get("ad_banner");
    }

    public static String getThirdBannerSwitch() {
        return get("thirdad_banner_state");
    }

    public static boolean getBannerSwitch() {
        return isBannerSwitchOn();
    }

    public static String getAdPCBannerSwitch() {
        return get("ad_parent_banner_state");
    }

    public static String getAdMvPasterSwitch() {
        return get("ad_paster_state");
    }

    public static String getInspireSwitch() {
        return get("inspire_state");
    }

    public static String getRestStorySwitch() {
        return get("rest_story_state");
    }

    public static String getRestAppSwitch() {
        return get("rest_app_state");
    }
}
