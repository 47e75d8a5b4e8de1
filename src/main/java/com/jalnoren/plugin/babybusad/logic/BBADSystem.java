package com.jalnoren.plugin.babybusad.logic;

import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.plugin.babybusad.activity.VideoAdActivity;
import com.jalnoren.plugin.babybusad.logic.bo.BBADBannerBo;

import java.util.ArrayList;

/**
 * The own ad system: the ad data of every slot, the rotation through a slot's ads and the video
 * ad screen that shows them.
 */
public class BBADSystem {

    public static final int TYPE_VIDEO = 8;

    private static final BBADSystem INSTANCE = new BBADSystem();

    private BBADWholeData wholeData;
    private VideoAdActivity videoAdActivity;
    private BBADUnitData unitDataCurrent;
    private BBADUnitData bannerDataCurrent;
    private int videoIndex = -1;
    private int bannerIndex = -1;

    public static BBADSystem get() {
        return INSTANCE;
    }

    /** The ad data of all slots, as the ad list gives it. */
    public synchronized void setWholeData(BBADWholeData wholeData) {
        this.wholeData = wholeData;
        videoIndex = -1;
        bannerIndex = -1;
    }

    public void registerVideoAdActivity(VideoAdActivity activity) {
        this.videoAdActivity = activity;
    }

    /** The next own H5 banner's page (its text source or H5 data), or "data:{}" when there is none. */
    public synchronized String getADData4WebSource() {
        ArrayList<BBADUnitData> list = units(wholeData == null ? null : wholeData.getBanner());
        if (!list.isEmpty()) {
            bannerIndex = (bannerIndex + 1) % list.size();
            bannerDataCurrent = list.get(bannerIndex);
        }
        return BBADBannerBo.getADData4WebSource(bannerDataCurrent);
    }

    /** The ad screen of this slot is paused: the video pauses itself, nothing is held here. */
    public void pauseAD(int type) {
    }

    /** The video ad screen is closed. */
    public void stopAD(int type) {
        if (type == TYPE_VIDEO) {
            videoAdActivity = null;
        }
    }

    /**
     * A fresh ad list of this slot: the list comes in setWholeData; its parser (BBADDataParser)
     * is not in the build, so nothing is fetched here.
     */
    public void requestAdList(int type) {
    }

    /** The video ad after the current one, in the order of the slot (back to the first at its end). */
    public synchronized BBADUnitData getNextADDataVideo() {
        ArrayList<BBADUnitData> list = units(wholeData == null ? null : wholeData.getVideo());
        if (list.isEmpty()) {
            return null;
        }
        videoIndex = (videoIndex + 1) % list.size();
        return list.get(videoIndex);
    }

    /** Shows this video ad on the video ad screen. */
    public void playNextADDataVideo(BBADUnitData unitData) {
        if (unitData == null) {
            return;
        }
        unitDataCurrent = unitData;
        Intent intent = new Intent(App.get(), VideoAdActivity.class)
                .putExtra("adid", unitData.getAdID())
                .putExtra("detailurl", unitData.getDetailUrl())
                .putExtra("exprosureurl", unitData.getExposureUrl())
                .putExtra("openurl", unitData.getOpenUrl())
                .putExtra("opentype", unitData.getOpenType())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (videoAdActivity != null) {
            videoAdActivity.finish();
        }
        App.get().startActivity(intent);
    }

    public BBADUnitData getUnitDataCurrent() {
        return unitDataCurrent;
    }

    private static ArrayList<BBADUnitData> units(BBADGroupData group) {
        return group == null || group.getData() == null ? new ArrayList<>() : group.getData();
    }
}
