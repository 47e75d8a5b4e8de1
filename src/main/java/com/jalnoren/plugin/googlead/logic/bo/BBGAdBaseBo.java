package com.jalnoren.plugin.googlead.logic.bo;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.bean.BaseDownloadInfo;
import com.jalnoren.bean.DefaultDataBean;
import com.jalnoren.bean.GoogleAdDetailBean;
import com.jalnoren.plugins.pao.LogPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.UIUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One slot of the own (Google) ads: which ads may show (valid, in their time window, image on
 * disk, app not installed), the image downloads into the slot's folder, and the built-in ads.
 */
public abstract class BBGAdBaseBo {

    private static final Set<String> DOWNLOADING = new HashSet<>();

    protected String adName = "";
    protected String seqKey = "";
    protected String pathPrefix = "";
    protected String basePath = App.get().getFilesDir().getAbsolutePath() + "/googlead/";
    protected int maxCount = 1;
    protected List<DefaultDataBean> defaultDataList;
    private String position;

    public abstract List<ADMediaBean> loadDefaultData();

    protected abstract void downloadAd(GoogleAdDetailBean bean);

    protected abstract List<ADMediaBean> buildMediaList(List<GoogleAdDetailBean> adDetailBeans);

    /** The key of this slot's rotation order (SeqSpUtil). */
    protected String createSeqKey() {
        return "googlead_seq_" + getClass().getSimpleName();
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isDownloading(GoogleAdDetailBean bean) {
        synchronized (DOWNLOADING) {
            return bean != null && DOWNLOADING.contains(getAdImage(bean));
        }
    }

    /** The ad names an app and an image for this screen orientation. */
    public boolean isValid(GoogleAdDetailBean bean) {
        return bean != null && !TextUtils.isEmpty(bean.getAppKey()) && !TextUtils.isEmpty(getAdImage(bean));
    }

    /** Now lies in the ad's show window; a bound of 0 leaves that side open. */
    public boolean isTimeValid(GoogleAdDetailBean bean) {
        long now = System.currentTimeMillis() / 1000;
        return (bean.getStartTime() == 0 || now >= bean.getStartTime()) && (bean.getEndTime() == 0 || now <= bean.getEndTime());
    }

    /** The ad's image is on disk; if not, its download starts and the ad waits for it. */
    public boolean isAvailable(GoogleAdDetailBean bean) {
        File file = imageFile(bean);
        if (file.exists()) {
            bean.setLocalImagePath(file.getAbsolutePath());
            return true;
        }
        if (!isDownloading(bean)) {
            downloadAd(bean);
        }
        return false;
    }

    public boolean isAppInstalled(String appKey) {
        return ApkUtil.isInstalled(appKey);
    }

    /** The ad as the slot's media entry (the fields both beans name alike). */
    public ADMediaBean toMediaBean(GoogleAdDetailBean bean) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(bean), ADMediaBean.class);
    }

    /** Downloads the ad's image into the slot's folder off the main thread; answers on it. */
    public void startDownload(final GoogleAdDetailBean bean, final BBGADDownloadListener listener) {
        final String url = getAdImage(bean);
        synchronized (DOWNLOADING) {
            if (!DOWNLOADING.add(url)) {
                return;
            }
        }
        final File file = imageFile(bean);
        listener.onStart(bean);
        new Thread(() -> {
            String error = null;
            File part = new File(file.getPath() + ".part");
            try {
                BBFileUtil.copyURLToFile(new URL(url), part);
                if (!part.renameTo(file)) {
                    error = "rename failed";
                }
            } catch (Exception e) {
                error = String.valueOf(e);
                part.delete();
            }
            synchronized (DOWNLOADING) {
                DOWNLOADING.remove(url);
            }
            final BaseDownloadInfo info = new BaseDownloadInfo(url, file.getAbsolutePath(), error);
            final boolean ok = error == null;
            UIUtil.postTaskSafely(() -> {
                if (ok) {
                    listener.onSuccess(bean, info);
                } else {
                    listener.onFail(bean, info);
                }
            });
        }).start();
    }

    /** The ad's image is ready (or failed): the ad points at its image on disk when there is one. */
    public void showAd(GoogleAdDetailBean bean) {
        File file = imageFile(bean);
        if (file.exists()) {
            bean.setLocalImagePath(file.getAbsolutePath());
        }
        LogPao.addAdLog(adName + position + " showAd " + bean.getAppKey() + " " + bean.getLocalImagePath());
    }

    /** The built-in ads of the slot that have an image for this orientation, or null. */
    public List<ADMediaBean> convertDefaultData() {
        if (defaultDataList == null) {
            return null;
        }
        List<ADMediaBean> list = new ArrayList<>();
        Gson gson = new Gson();
        for (DefaultDataBean data : defaultDataList) {
            if (!TextUtils.isEmpty(getDefaultImage(data))) {
                setImageForOrientation(data, getDefaultImage(data));
                JsonObject json = gson.toJsonTree(data).getAsJsonObject();
                json.addProperty("localImagePath", getImageForOrientation(data));
                list.add(gson.fromJson(json, ADMediaBean.class));
                if (list.size() >= maxCount) {
                    break;
                }
            }
        }
        return list.isEmpty() ? null : list;
    }

    protected void setImageForOrientation(DefaultDataBean defaultDataBean, String localImagePath) {
        defaultDataBean.setImage(localImagePath);
    }

    public String getImageForOrientation(DefaultDataBean defaultDataBean) {
        return defaultDataBean.getImage();
    }

    public String getAdImage(GoogleAdDetailBean bean) {
        return bean.getImage();
    }

    protected String getDefaultImage(DefaultDataBean defaultDataBean) {
        return defaultDataBean.getImage();
    }

    private File imageFile(GoogleAdDetailBean bean) {
        return new File(basePath + bean.getAppKey() + "_" + Integer.toHexString(String.valueOf(getAdImage(bean)).hashCode()));
    }
}
