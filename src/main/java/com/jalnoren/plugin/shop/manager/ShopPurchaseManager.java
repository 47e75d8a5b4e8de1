package com.jalnoren.plugin.shop.manager;

import com.jalnoren.bean.OwnPurchaseBean;
import com.jalnoren.bean.SkuDetailBean;
import com.jalnoren.managers.JalnorenPayManager;
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao;
import com.ralbetec.jalnoren.overseas.account.base.AccountManager;
import com.ralbetec.jalnoren.overseas.account.base.bean.InAppOrderBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import rx.Observer;

/**
 * The shop's goods: what the user bought, and the store prices of the account's in-app goods.
 */
public class ShopPurchaseManager {

    private static final ShopPurchaseManager INSTANCE = new ShopPurchaseManager();
    private final List<OwnPurchaseBean> alreadyPayList = new ArrayList<>();

    public static ShopPurchaseManager getInstance() {
        return INSTANCE;
    }

    public synchronized void refreshPurchases() {
        alreadyPayList.clear();
        alreadyPayList.addAll(JalnorenPayManager.INSTANCE.queryPurchases());
    }

    public synchronized List<OwnPurchaseBean> getAlreadyPayList() {
        return new ArrayList<>(alreadyPayList);
    }

    public void querySkuDetail(boolean requestSource, Function1<? super List<SkuDetailBean>, ?> callback) {
        List<String> skus = new ArrayList<>();
        List<InAppOrderBean> goods = AccountManager.getData().getVipGoodsList();
        if (goods != null) {
            for (InAppOrderBean good : goods) {
                if (good != null && good.getSku() != null) {
                    skus.add(good.getSku());
                }
            }
        }
        querySkuDetail(skus, callback);
    }

    /** The store prices of these skus. */
    public void querySkuDetail(List<String> skus, Function1<? super List<SkuDetailBean>, ?> callback) {
        GooglePlayPurchasesPao.INSTANCE.getSkuDetails(skus, new Observer<List<SkuDetailBean>>() {
            @Override
            public void onNext(List<SkuDetailBean> details) {
                callback.invoke(details);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
