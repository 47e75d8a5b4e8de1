/*
 * Runs the startup-screen ad slot for position "1", which shows at most one online ad.
 * buildMediaList walks the online beans in order and keeps the first one that buildSingleMediaList
 * accepts. A bean is accepted when its app is not installed, it is not being downloaded, and its
 * image file exists locally. downloadAd goes through requestDownload, which sends analytics events
 * and calls showAd after both success and failure. The image accessors choose the vertical or
 * horizontal image from App.get().isScreenVertical.
 */
package com.jalnoren.plugin.googlead.logic.bo;

import com.jalnoren.app.App;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.bean.BaseDownloadInfo;
import com.jalnoren.bean.DefaultDataBean;
import com.jalnoren.bean.GoogleAdDetailBean;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.jalnoren.umeng.UmengAnalytics;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBFileUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Google 开屏广告
 */
public class BBGAdStartupBo extends BBGAdBaseBo {
    /**
     * basePath is appended to, not replaced, so it becomes the inherited base path followed by
     * "startup/".
     */
    public BBGAdStartupBo() {
        adName = "开屏";
        seqKey = createSeqKey();
        pathPrefix = "startup/";
        basePath += pathPrefix;
        super.setPosition("1");
    }

    /**
     * 构建单图模式下上需要显示的 ADMediaBean
     */
    private List<ADMediaBean> buildSingleMediaList(GoogleAdDetailBean bean) {
        // Computed before the null check, so isDownloading is called even when bean is null.
        boolean inDownload = isDownloading(bean);
        List<ADMediaBean> dataList = new ArrayList<>();
        if (bean != null && isValid(bean)) {
            // Rejects the bean if its app is already installed or its download is still in
            // progress.
            if (!ApkUtil.isInstalled(bean.getAppKey()) && !inDownload) {
                // The image must already exist on disk; otherwise the bean is skipped so that
                // buildMediaList can try the next one.
                if (BBFileUtil.checkFile(bean.getLocalImagePath())) {
                    dataList.add(toMediaBean(bean));
                    return dataList;
                }
            }
        }
        // Returns null rather than an empty list, because buildMediaList uses null to mean "try
        // the next bean".
        return null;
    }

    /**
     * 请求下载
     */
    private void requestDownload(GoogleAdDetailBean adDetailBean) {
        // onStart only records an analytics event; showAd runs after both success and failure, so
        // a failed download still leads to a display attempt.
        startDownload(adDetailBean, new BBGADDownloadListener() {
            @Override
            public void onStart(GoogleAdDetailBean bean) {
                UmengAnalytics.get().sendEvent("F6488AC37A1D2D5675B398EF9C9E2921");
            }

            @Override
            public void onSuccess(GoogleAdDetailBean bean, BaseDownloadInfo baseDownloadInfo) {
                UmengAnalytics.get().sendEvent("038E78A991AC3F4F0C0C5E8BCD313C3C");
                showAd(bean);
            }

            @Override
            public void onFail(GoogleAdDetailBean bean, BaseDownloadInfo baseDownloadInfo) {
                showAd(bean);
            }
        });
    }

    @Override
    public List<ADMediaBean> loadDefaultData() {
        String defaultData = AdManagerPao.getDefaultSelfAdData("1");
        Gson gson = new Gson();
        // The parsed list is stored in the shared defaultDataList field, which convertDefaultData
        // then reads to build the result.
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
        requestDownload(bean);
    }

    @Override
    protected void setImageForOrientation(DefaultDataBean defaultDataBean, String localImagePath) {
        // Portrait stores the path as the vertical image and landscape as the normal image;
        // getImageForOrientation reads back the same field.
        if (App.get().isScreenVertical) {
            defaultDataBean.setVerticalImage(localImagePath);
        } else {
            defaultDataBean.setImage(localImagePath);
        }
    }

    @Override
    public String getImageForOrientation(DefaultDataBean defaultDataBean) {
        if (App.get().isScreenVertical) {
            return defaultDataBean.getVerticalImage();
        } else {
            return defaultDataBean.getImage();
        }
    }

    @Override
    protected List<ADMediaBean> buildMediaList(List<GoogleAdDetailBean> adDetailBeans) {
        // The result stays null when the list is empty or no bean passes. adDetailBeans must not
        // be null, because the for-each loop would throw on it.
        List<ADMediaBean> dataList = null;
        for (GoogleAdDetailBean bean : adDetailBeans) {
            dataList = buildSingleMediaList(bean);
            if (dataList != null) {
                break;
            }
        }
        return dataList;
    }

    @Override
    public String getAdImage(GoogleAdDetailBean bean) {
        // Uses the same orientation rule as getImageForOrientation, but reads the online bean
        // instead of the default data.
        if (App.get().isScreenVertical) {
            return bean.getVerticalImage();
        } else {
            return bean.getImage();
        }
    }

    @Override
    protected String getDefaultImage(DefaultDataBean defaultDataBean) {
        return App.get().isScreenVertical ? defaultDataBean.getVerticalImage() : defaultDataBean.getImage();
    }
}
