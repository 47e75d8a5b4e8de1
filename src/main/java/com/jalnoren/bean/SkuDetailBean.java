package com.jalnoren.bean;

/**
 * A product of the store: its sku and its displayed price.
 */
public class SkuDetailBean {
    private final String sku;
    private final String price;

    public SkuDetailBean(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
