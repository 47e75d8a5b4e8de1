package com.jalnoren.plugin.magicview.campaign.manager;

import com.jalnoren.plugin.magicview.campaign.bean.CampaignBean;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

import java.util.List;

/** The campaigns of the remote config (key {@link #CONFIG_KEY}), by place ("1" = welcome page). */
public class CampaignManger {

    public static final String CONFIG_KEY = "matrix_Campaign";
    private static final CampaignManger INSTANCE = new CampaignManger();

    public static CampaignManger getInstance() {
        return INSTANCE;
    }

    /** The running campaign for the place, or null. */
    public CampaignBean getCampaign(String place) {
        List<CampaignBean> campaigns = ConfigManager.getInstance().getAllConfig(CONFIG_KEY, CampaignBean.class);
        if (campaigns == null) {
            return null;
        }
        long now = System.currentTimeMillis() / 1000;
        for (CampaignBean campaign : campaigns) {
            if (campaign != null && place.equals(campaign.place) && campaign.isActive(now)) {
                return campaign;
            }
        }
        return null;
    }
}
