package com.jalnoren.plugins.interfaces;

import android.app.Activity;

import com.jalnoren.bean.OwnPurchaseBean;
import com.jalnoren.bean.SkuDetailBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The shop module ("Shop"): the shop pages, the purchase records and the bought goods.
 */
public interface IShop {

    void openShop(Activity act, ShopInfoBean shopInfoBean);

    void vipPurchase(String productId);

    List<OwnPurchaseBean> alreadyPayList();

    void getSkuDetail(boolean requestSource, Function1<? super List<SkuDetailBean>, Unit> callback);

    void refreshData();

    void openShopDetail(Activity act, ShopInfoBean shopInfoBean);

    void openShopRecordsActivity();

    /** The goods a shop page opens with, as the game describes it. */
    class ShopInfoBean {
        private String goodsID;
        private String moduleID;
        private boolean showReward;
        private String rewardType;
        private long rewardTime;
        private int propsTotalNum;
        private String freeConfig;
        private String source;

        public String getGoodsID() {
            return goodsID;
        }

        public String getModuleID() {
            return moduleID;
        }

        public boolean getShowReward() {
            return showReward;
        }

        public String getRewardType() {
            return rewardType;
        }

        public long getRewardTime() {
            return rewardTime;
        }

        public int getPropsTotalNum() {
            return propsTotalNum;
        }

        public String getFreeConfig() {
            return freeConfig;
        }

        public String getSource() {
            return source;
        }
    }
}
