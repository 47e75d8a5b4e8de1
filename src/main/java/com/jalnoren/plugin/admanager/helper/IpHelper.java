package com.jalnoren.plugin.admanager.helper;

import com.jalnoren.plugin.admanager.bean.IpBean;
import com.jalnoren.plugin.admanager.dl.AdManagerManager;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.BBCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks the ad server for the device's public IP and keeps it under "AD_IP" for the ad requests.
 */
public class IpHelper {

    public static void refreshIp() {
        AdManagerManager.getService().fetchIp(UrlUtil.getIpUrl()).enqueue(new BBCallback<IpBean>() {
            @Override
            protected void onSuccess(Call<IpBean> call, Response<IpBean> response) {
                IpBean bean = response.body();
                if (bean != null && "1".equals(bean.getStatus()) && bean.getData() != null) {
                    SpUtil.putString("AD_IP", bean.getData());
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                BBLogUtil.ad("refresh ip fail:" + errorMsg);
            }
        });
    }
}
