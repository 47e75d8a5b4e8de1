/*
 * Runs the logo-wall ad slot for position "19", which shows up to nine entries. Both default
 * loading and online list building return null while AdManagerPao.isMediaWallAdOpen() is false.
 * buildMediaList keeps beans in list order when they pass the validity, time and availability
 * checks and their app is not installed, and it stops at maxCount. downloadAd calls showAd after
 * both success and failure and sends no analytics.
 */
package com.jalnoren.plugin.googlead.logic.bo;

import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.bean.BaseDownloadInfo;
import com.jalnoren.bean.DefaultDataBean;
import com.jalnoren.bean.GoogleAdDetailBean;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.jalnoren.plugins.pao.LogPao;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Logo 广告
 */
public class BBGAdWallAdBo extends BBGAdBaseBo {
    public BBGAdWallAdBo() {
        adName = "9Logo";
        seqKey = createSeqKey();
        pathPrefix = "wallad/";
        basePath += pathPrefix;
        super.setPosition("19");
        // Caps the list built in buildMediaList; for example, 12 qualifying beans yield 9 entries.
        maxCount = 9;
    }

    @Override
    public List<ADMediaBean> loadDefaultData() {
        // A closed switch returns before any JSON is parsed, so defaultDataList keeps its previous
        // value.
        if (!AdManagerPao.isMediaWallAdOpen())
            return null;
        String defaultData = AdManagerPao.getDefaultSelfAdData("19");
        Gson gson = new Gson();
        defaultDataList = gson.fromJson(defaultData, new TypeToken<List<DefaultDataBean>>() {
        }.getType());
        return convertDefaultData();
    }

    /**
     * 下载广告
     *
     * @param bean 广告数据
     */
    @Override
    protected void downloadAd(GoogleAdDetailBean bean) {
        // onStart is deliberately empty; only completion, whether it succeeds or fails, triggers
        // showAd.
        startDownload(bean, new BBGADDownloadListener() {
            @Override
            public void onStart(GoogleAdDetailBean bean) {

            }

            @Override
            public void onSuccess(GoogleAdDetailBean bean, BaseDownloadInfo baseDownloadInfo) {
                showAd(bean);
            }

            @Override
            public void onFail(GoogleAdDetailBean bean, BaseDownloadInfo baseDownloadInfo) {
                showAd(bean);
            }
        });
    }

    /**
     * 获取MediaList
     *
     * @param adDetailBeans 线上广告数据
     */
    @Override
    protected List<ADMediaBean> buildMediaList(List<GoogleAdDetailBean> adDetailBeans) {
        if (!AdManagerPao.isMediaWallAdOpen()) {
            return null;
        }
        List<ADMediaBean> dataList = new ArrayList<>();
        if (adDetailBeans != null && adDetailBeans.size() > 0) {
            for (GoogleAdDetailBean bean : adDetailBeans) {
                // The checks short-circuit in order, so the installed-app lookup runs only for
                // beans that already passed the other three.
                if (isValid(bean) && isTimeValid(bean) && isAvailable(bean) && !isAppInstalled(bean.getAppKey())) {
                    // Logs each bean that was kept, together with its local image path.
                    LogPao.addAdLog(adName + "dataList.add(bean) ＝ " + bean.getLocalImagePath());
                    dataList.add(toMediaBean(bean));
                    if (dataList.size() >= maxCount) {
                        break;
                    }
                }
            }
        }
        // An empty result is turned into null, so callers get the same "nothing to show" signal as
        // when the switch is closed.
        if (dataList.size() > 0) {
            return dataList;
        }
        return null;
    }
}
