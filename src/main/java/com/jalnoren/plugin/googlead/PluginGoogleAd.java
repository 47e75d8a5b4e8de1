package com.jalnoren.plugin.googlead;

import com.google.gson.Gson;
import com.jalnoren.base.BasePlugin;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.plugin.googlead.logic.bo.BBGAdBaseBo;
import com.jalnoren.plugin.googlead.logic.bo.BBGAdStartupBo;
import com.jalnoren.plugin.googlead.logic.bo.BBGAdWallAdBo;
import com.jalnoren.plugin.googlead.logic.bo.BBGAdWelcomeReBo;
import com.jalnoren.plugins.interfaces.IADData;

import java.util.List;

/**
 * The own (Google) ads of the international builds ("GoogleAd"): the ads of the start-up ("1"),
 * welcome-page ("4") and 9-logo wall ("19") slots, as JSON lists of media entries.
 */
public class PluginGoogleAd extends BasePlugin implements IADData {

    @Override
    public String getADData(String position) {
        BBGAdBaseBo bo;
        switch (position) {
            case "1": bo = new BBGAdStartupBo(); break;
            case "4": bo = new BBGAdWelcomeReBo(); break;
            case "19": bo = new BBGAdWallAdBo(); break;
            default: return "";
        }
        List<ADMediaBean> list = bo.loadDefaultData();
        return list == null ? "" : new Gson().toJson(list);
    }

    // the Google ad slots have no impression ids, no ad pages to preload or show on the web and
    // no show limits: the rest of the media ad contract has nothing to do here

    @Override
    public String getSeqId(String appKey, String imagePath, String position) {
        return "";
    }

    @Override
    public void preLoad(String position, String appKey) {
    }

    @Override
    public void handleLocalData(String position) {
    }

    @Override
    public void writeShowTime(String ident, String updateTime, String showNum, String mediaType) {
    }

    @Override
    public boolean isInWebAdActivity() {
        return false;
    }
}
