package com.jalnoren.bean;

import com.jalnoren.config.ConfigConstants;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

import java.util.List;

/**
 * The remote settings of the remove-ads screen: whether it offers "unlock all" and the rewarded
 * video.
 */
public class RemoveAdEntryConfigBean {

    /** One switch of the screen. */
    public static class Switch {
        public boolean isShow;
    }

    public Switch unlockAllDialog;
    public Switch rewardRemoveAd;

    /** The settings from the remote config, or null when it has none. */
    public static RemoveAdEntryConfigBean create() {
        List<RemoveAdEntryConfigBean> list = ConfigManager.getInstance()
                .getAllConfig(ConfigConstants.REMOVE_AD_ENTRY, RemoveAdEntryConfigBean.class);
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
