package com.jalnoren.plugin.babybusad;

import com.jalnoren.plugin.babybusad.data.DataADSystem;
import com.jalnoren.plugins.BBPlugin;

import org.json.JSONException;

/**
 * The own ad plugin: where its ad files live on the SD card, and its start (the device-id report).
 */
public class PluginJalnorenAd extends BBPlugin {

    /** Folders under the SD card root. */
    public static String AD_FOLDER_INSIDE1 = "jalnoren/ad/inside1/";
    public static String AD_FOLDER_VIDEO = "jalnoren/ad/video/";
    /** How many downloaded ads a slot keeps. */
    public static int AD_BUFFER_POOL_SIZE = 5;

    @Override
    public void onCreate() {
        try {
            DataADSystem.getInstance().startUp(mActivity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The own ad payload of a slot, asked by type (the exit page asks for its exit ad): "{}", the
     * payload of a slot without an ad, as no slot of this type has a payload builder here.
     */
    public String getADData(Integer type) {
        return "{}";
    }
}
