package com.syterix.playmamalite1.billing;

/**
 * STAND-IN (see IabResult): the store's listing of a product. The stand-in store lists none.
 */
public class SkuDetails {
}
