package com.jalnoren.bean;

import java.util.List;

/**
 * A product the user owns: its sku, the game modules it unlocks, and how it was bought.
 */
public class OwnPurchaseBean {
    private final String sku;
    private final List<String> moduleIDList;
    private String name;
    /** A bought product is kept for good ("forever", JalnorenPayManager.PURCHASE_TYPE_FOREVER). */
    private String purchaseType = "forever";

    public OwnPurchaseBean(String sku, List<String> moduleIDList) {
        this.sku = sku;
        this.moduleIDList = moduleIDList;
    }

    public String getSku() {
        return sku;
    }

    public List<String> getModuleIDList() {
        return moduleIDList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPurchaseType() {
        return purchaseType;
    }
}
