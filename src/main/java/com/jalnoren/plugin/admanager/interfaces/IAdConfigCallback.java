/*
 * Declares callbacks for ad configuration results: a failure hook takes a message, onMerge takes
 * two lists, and the success, cache, load, refresh and update hooks each take one list.
 */
package com.jalnoren.plugin.admanager.interfaces;

import com.jalnoren.bean.AdConfigItemBean;

import java.util.List;

/**
 * 广告配置回调
 */
public interface IAdConfigCallback {

    void onSuccess(List<AdConfigItemBean> configList);

    void onFail(String errorMsg);

    void onMerge(List<AdConfigItemBean> configList, List<AdConfigItemBean> localList);

    void onCache(List<AdConfigItemBean> list);

    void onLoad(List<AdConfigItemBean> list);

    void onRefresh(List<AdConfigItemBean> list);

    void onUpdate(List<AdConfigItemBean> list);
}
