package com.jalnoren.plugin.shop.manager;

/**
 * Starts the shop: loads the bought goods once the SDKs are up.
 */
public class ShopInitManager {

    private static final ShopInitManager INSTANCE = new ShopInitManager();

    public static ShopInitManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        ShopPurchaseManager.getInstance().refreshPurchases();
    }
}
