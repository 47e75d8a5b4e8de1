package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Google Play billing service, which is not rebuilt here. It answers unpaid: no
 * purchase is owned, a purchase flow never completes, and the store lists no product. Only a
 * test's own call (setOwnedForTest, setProductForTest, completeNextPurchaseForTest) may put a
 * purchase or a product in.
 */
public final class BillingStandIn {

    /** The answer of a purchase flow. */
    public interface PurchaseListener {
        void onPurchaseResult(boolean purchased, String sku, String error);
    }

    private static final Set<String> owned = new LinkedHashSet<>();
    private static final Map<String, String> products = new LinkedHashMap<>();
    private static boolean completeNext;

    private BillingStandIn() {
    }

    /** The skus the user owns. */
    public static synchronized List<String> queryOwnedSkus() {
        return new ArrayList<>(owned);
    }

    /** Sku and price of each listed product among the asked skus. */
    public static synchronized List<String[]> queryProducts(List<String> skus) {
        List<String[]> result = new ArrayList<>();
        if (skus != null) {
            for (String sku : skus) {
                if (products.containsKey(sku)) {
                    result.add(new String[]{sku, products.get(sku)});
                }
            }
        }
        return result;
    }

    /** The purchase flow: the service cannot be reached, so no purchase completes unless a test asked. */
    public static void launchPurchase(String sku, PurchaseListener listener) {
        boolean purchased;
        synchronized (BillingStandIn.class) {
            purchased = completeNext;
            completeNext = false;
            if (purchased) {
                owned.add(sku);
            }
        }
        listener.onPurchaseResult(purchased, sku, purchased ? null : "BILLING_UNAVAILABLE");
    }

    /** For tests: the user owns these skus. */
    public static synchronized void setOwnedForTest(String... skus) {
        owned.clear();
        for (String sku : skus) {
            owned.add(sku);
        }
    }

    /** For tests: the store lists this product at this price. */
    public static synchronized void setProductForTest(String sku, String price) {
        products.put(sku, price);
    }

    /** For tests: the next purchase flow completes, and its sku is owned. */
    public static synchronized void completeNextPurchaseForTest() {
        completeNext = true;
    }

    /** For tests: nothing owned, nothing listed, no purchase completes. */
    public static synchronized void resetForTest() {
        owned.clear();
        products.clear();
        completeNext = false;
    }
}
