package com.syterix.playmamalite1.billing;

/**
 * STAND-IN (see IabResult): a purchase the store granted, known by its product id (sku).
 */
public class Purchase {
    private final String mSku;

    public Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
