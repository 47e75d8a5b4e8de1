/*
 * Connects the app to the shop library as a module implementing IShop. After SDK init it starts
 * ShopTracker, initializes the shop, registers an analytics event listener and an account
 * listener, and sets ShopMessages as the shop callback. The open methods refresh login and
 * purchases and convert the caller's ShopInfoBean into an EshopConfigBean before starting a shop
 * or detail screen. Purchase lists and SKU details come from the ShopPurchaseManager singleton,
 * and refresh requests pass a tag to ShopManager.refreshData.
 */
package com.jalnoren.plugin.shop;

import android.app.Activity;
import android.content.Context;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.bean.OwnPurchaseBean;
import com.jalnoren.bean.SkuDetailBean;
import com.jalnoren.managers.CrashExtraInfoManager;
import com.jalnoren.plugin.shop.impl.ShopAccountListener;
import com.jalnoren.plugin.shop.impl.ShopMessages;
import com.jalnoren.plugin.shop.impl.ShopSharjahEventListener;
import com.jalnoren.plugin.shop.manager.ShopInitManager;
import com.jalnoren.plugin.shop.manager.ShopPurchaseManager;
import com.jalnoren.plugin.shop.manager.ShopRecordsConfig;
import com.jalnoren.plugin.shop.utils.ShopTracker;
import com.jalnoren.plugins.interfaces.IShop;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.ToastUtil;
import com.ralbetec.jalnoren.eshop.ShopManager;
import com.ralbetec.jalnoren.eshop.analyse.SharjahEventManager;
import com.ralbetec.jalnoren.eshop.bean.EshopConfigBean;
import com.ralbetec.jalnoren.eshop.bean.EshopSharjahBean;
import com.ralbetec.jalnoren.eshop.data.factory.AccountDataFactory;
import com.ralbetec.jalnoren.overseas.account.base.AccountManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PluginShop extends AppModule<IShop> implements IShop {

    public PluginShop(Context context) {
        super(context);
    }

    /**
     * Static, so it can be called without a module instance; refreshData uses it with the tag
     * "TAG_REFRESH_ALL_ITEM".
     */
    public static void refresh(String refreshTag) {
        ShopManager.INSTANCE.refreshData(refreshTag);
    }


    @Override
    protected IShop getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "矩阵商城组件2.0版";
    }

    /**
     * The order is: tracking starts, shop initialization, event and account listener registration,
     * and last the message callback.
     */
    @Override
    public void afterSDKInit() {
        super.afterSDKInit();
        ShopTracker.INSTANCE.start();
        ShopInitManager.getInstance().init();
        //注册Sharjah事件实现
        SharjahEventManager.get().registerShajiahImp(new ShopSharjahEventListener());
        //注册登录监听
        AccountDataFactory.get().register(ShopAccountListener.getInstance());
        // 设置回调
        ShopManager.INSTANCE.setCallback(ShopMessages.INSTANCE);
    }

    @Override
    public String getModuleName() {
        return "Shop";
    }


    /**
     * A null input yields null, which the open methods pass to ShopManager unchanged. Otherwise
     * the caller's fields are copied over, needClear is set to true for every config, and the
     * analytics settings carry only the source value.
     */
    private EshopConfigBean toConfigBean(IShop.ShopInfoBean bean) {
        if (bean == null) {
            return null;
        }
        EshopConfigBean eshopConfigBean = new EshopConfigBean();
        // 商品id
        eshopConfigBean.setGoodsId(bean.getGoodsID());
        // 业务moduleId
        eshopConfigBean.setModuleId(bean.getModuleID());
        // Set to true whatever the input bean holds.
        eshopConfigBean.setNeedClear(true);
        eshopConfigBean.setShowReward(bean.getShowReward());
        eshopConfigBean.setRewardType(bean.getRewardType());
        //限时期限
        eshopConfigBean.setRewardTime(bean.getRewardTime());
        //道具总数
        eshopConfigBean.setPropsTotalNum(bean.getPropsTotalNum());
        //游戏免费配置
        eshopConfigBean.setGameFreeConfig(bean.getFreeConfig());
        //Sharjah统计参数
        EshopSharjahBean eshopSharjahBean = new EshopSharjahBean();
        // Only the source field of the analytics bean is filled from the caller's data.
        eshopSharjahBean.source = bean.getSource();
        eshopConfigBean.setSharjahConfig(eshopSharjahBean);
        return eshopConfigBean;
    }


    @Override
    public void openShop(Activity act, ShopInfoBean shopInfoBean) {
        // Login is refreshed with a null argument, the account listener is registered again, and
        // the crash extra info "appState" is set, all before the shop screen opens.
        AccountManager.getAccountBusiness().loginRefresh(null);
        //eshop 同步账号数据
        AccountDataFactory.get().register(ShopAccountListener.getInstance());
        // 设置错误上报信息
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "进入矩阵商城");
        // The config may be null when shopInfoBean was null; purchase data is refreshed after the
        // launch call.
        ShopManager.INSTANCE.openShopActivity(act, toConfigBean(shopInfoBean));
        //刷新购买数据
        ShopPurchaseManager.getInstance().refreshPurchases();
    }

    @Override
    public void vipPurchase(String productId) {
    }

    @Override
    public List<OwnPurchaseBean> alreadyPayList() {
        return ShopPurchaseManager.getInstance().getAlreadyPayList();
    }

    /**
     * Adapts the caller's Kotlin callback to the Function1 type that querySkuDetail expects. The
     * query always receives false, and requestSource is not passed on. An exception thrown during
     * the call is caught and printed, and in that case the callback is not invoked from here.
     */
    @Override
    public void getSkuDetail(boolean requestSource, Function1<? super List<SkuDetailBean>, Unit> callback) {
        try {
            ShopPurchaseManager.getInstance().querySkuDetail(false, new Function1<List<SkuDetailBean>, Void>() {
                @Override
                public Void invoke(List<SkuDetailBean> skuDetailBeans) {
                    // The SKU list reaches the caller unchanged; the adapter returns null to
                    // satisfy the Void result type.
                    callback.invoke(skuDetailBeans);
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshData() {
        refresh("TAG_REFRESH_ALL_ITEM");
    }

    /**
     * Unlike openShop, purchases are refreshed before the detail screen opens, and the account
     * listener is not registered again.
     */
    @Override
    public void openShopDetail(Activity act, ShopInfoBean shopInfoBean) {
        AccountManager.getAccountBusiness().loginRefresh(null);
        //刷新购买数据
        ShopPurchaseManager.getInstance().refreshPurchases();
        ShopManager.INSTANCE.openShopDetailActivity(act, toConfigBean(shopInfoBean));
    }

    @Override
    public void openShopRecordsActivity() {
        // Without an active network, a long toast shows ShopMessages' network error text and no
        // screen opens.
        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastLong(ShopMessages.INSTANCE.getNetErrorMessage());
            return;
        }
        // The current activity comes from App and the goods id from ShopRecordsConfig; the final
        // argument is always true.
        ShopManager.INSTANCE.openShopRecordsActivity(App.get().getCurAct(), ShopRecordsConfig.INSTANCE.getRecordsGoodsId(), true);
    }
}
