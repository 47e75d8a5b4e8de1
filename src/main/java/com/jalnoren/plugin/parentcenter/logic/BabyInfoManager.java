/*
 * Singleton that writes a server-sent baby profile into KeyChainUtil under nickname,
 * PCData_Birthday, PCData_Sex and baby_updatetime, the same keys ParentCenterSystem.update4WeiXin
 * reads and sends.
 */
package com.jalnoren.plugin.parentcenter.logic;

import com.jalnoren.plugin.parentcenter.bean.BabyinfoBean;
import com.jalnoren.utils.KeyChainUtil;

/**
 * 描述：宝宝信息管理
 */
public class BabyInfoManager {
    public static BabyInfoManager get() {
        return BabyInfoManagerHolder.INSTANCE;
    }


    private static class BabyInfoManagerHolder {
        private static final BabyInfoManager INSTANCE = new BabyInfoManager();
    }

    public void setLocalInfo(BabyinfoBean.BabyData babyData) {
        // Writes run in order, so an exception such as a null babyData is caught and printed,
        // leaving keys written before it updated and later ones unchanged.
        try {
            KeyChainUtil.get().setKeyChain("nickname", babyData.getNickname());
            KeyChainUtil.get().setKeyChain("PCData_Birthday", babyData.getBabyBirthday());
            KeyChainUtil.get().setKeyChain("PCData_Sex", babyData.getSex());
            KeyChainUtil.get().setKeyChain("baby_updatetime", babyData.getBabyUpdatetime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
