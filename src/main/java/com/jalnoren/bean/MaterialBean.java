package com.jalnoren.bean;

import android.text.TextUtils;

import com.jalnoren.app.App;

/** One material of an ad (file names inside the ad's folder), as the ad data holds it. */
public class MaterialBean {

    private String image;
    private String imageVertical;
    private String audio;
    private String video;
    private String videoFirstFrame;

    /** The picture for the screen's orientation; the landscape one when there is no other. */
    public String getADImageByScreenOrientation() {
        if (App.get().isScreenVertical && !TextUtils.isEmpty(imageVertical)) {
            return imageVertical;
        }
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoFirstFrame() {
        return videoFirstFrame;
    }

    /** The kind of material, from the files it has. */
    public ADMaterialType getADMaterialType() {
        if (!TextUtils.isEmpty(video)) {
            return ADMaterialType.VIDEO;
        }
        boolean gif = image != null && image.toLowerCase().endsWith(".gif");
        if (!TextUtils.isEmpty(audio)) {
            return gif ? ADMaterialType.GIF_AND_AUDIO : ADMaterialType.IMAGE_AND_AUDIO;
        }
        return gif ? ADMaterialType.GIF : ADMaterialType.IMAGE;
    }
}
