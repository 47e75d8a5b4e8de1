package com.ralbetec.jalnoren.eshop.bean;

/**
 * The goods a shop page opens with.
 */
public class EshopConfigBean {
    private String goodsId;
    private String moduleId;
    private boolean needClear;
    private boolean showReward;
    private String rewardType;
    private long rewardTime;
    private int propsTotalNum;
    private String gameFreeConfig;
    private EshopSharjahBean sharjahConfig;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setNeedClear(boolean needClear) {
        this.needClear = needClear;
    }

    public void setShowReward(boolean showReward) {
        this.showReward = showReward;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setRewardTime(long rewardTime) {
        this.rewardTime = rewardTime;
    }

    public void setPropsTotalNum(int propsTotalNum) {
        this.propsTotalNum = propsTotalNum;
    }

    public void setGameFreeConfig(String gameFreeConfig) {
        this.gameFreeConfig = gameFreeConfig;
    }

    public void setSharjahConfig(EshopSharjahBean sharjahConfig) {
        this.sharjahConfig = sharjahConfig;
    }
}
