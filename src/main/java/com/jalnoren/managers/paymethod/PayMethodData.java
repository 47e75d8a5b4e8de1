package com.jalnoren.managers.paymethod;

/**
 * What to pay for: the sku of a product of the store.
 */
public class PayMethodData {
    private final String sku;

    private PayMethodData(String sku) {
        this.sku = sku;
    }

    /** A purchase of the product with this sku. */
    public static PayMethodData createPurchasingData(String sku) {
        return new PayMethodData(sku);
    }

    public String getSku() {
        return sku;
    }
}
