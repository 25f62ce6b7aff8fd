package com.syterix.playmamalite1.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN (see IabResult): what the store holds for the user, the purchases not yet consumed. The
 * stand-in store grants nothing, so it stays empty.
 */
public class Inventory {
    private final Map<String, Purchase> mPurchases = new HashMap<>();

    /**
     * The stand-in store lists no products.
     */
    public SkuDetails getSkuDetails(String sku) {
        return null;
    }

    public Purchase getPurchase(String sku) {
        return mPurchases.get(sku);
    }

    void erasePurchase(String sku) {
        mPurchases.remove(sku);
    }
}
