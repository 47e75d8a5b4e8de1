package com.jalnoren.plugin.googlead.logic.bo;

import com.jalnoren.bean.BaseDownloadInfo;
import com.jalnoren.bean.GoogleAdDetailBean;

/** Progress of one ad image download (answers on the main thread). */
public interface BBGADDownloadListener {

    void onStart(GoogleAdDetailBean bean);

    void onSuccess(GoogleAdDetailBean bean, BaseDownloadInfo baseDownloadInfo);

    void onFail(GoogleAdDetailBean bean, BaseDownloadInfo baseDownloadInfo);
}
