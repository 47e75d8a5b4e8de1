package com.ralbetec.android.account.ordercenter.bean;

import java.util.List;

/**
 * The subscription packages of the pay server.
 */
public class VipPackageAndPayChannelListBean {
    private List<VipPackageInfoBean> packageInfoList;

    public List<VipPackageInfoBean> getPackageInfoList() {
        return packageInfoList;
    }
}
