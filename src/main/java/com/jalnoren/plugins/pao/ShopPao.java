package com.jalnoren.plugins.pao;

import com.jalnoren.bean.SkuDetailBean;
import com.jalnoren.plugins.interfaces.IShop;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Static wrappers around the "Shop" plugin; without it there is no shop.
 */
public class ShopPao extends BasePao {

    private static IShop getShop() {
        return BasePao.getPlugin("Shop");
    }

    public static boolean hasShop() {
        return getShop() != null;
    }

    public static void openShopRecordsActivity() {
        IShop shop = getShop();
        if (shop != null) {
            shop.openShopRecordsActivity();
        }
    }

    public static void getSkuDetail(boolean requestSource,
                                    Function1<? super List<SkuDetailBean>, Unit> callback) {
        IShop shop = getShop();
        if (shop != null) {
            shop.getSkuDetail(requestSource, callback);
        }
    }
}
