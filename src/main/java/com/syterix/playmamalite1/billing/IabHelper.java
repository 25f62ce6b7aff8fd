package com.syterix.playmamalite1.billing;

/**
 * STAND-IN for the Play store billing helper, which can't be had here. It answers at once, as the
 * store would after its own screens: every purchase ends unpaid (BILLING_UNAVAILABLE), nothing is
 * granted and the inventory stays empty.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private final Inventory mInventory = new Inventory();

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public void queryInventory(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh done."), mInventory);
    }

    public void launchPurchaseFlow(String sku, OnIabPurchaseFinishedListener listener) {
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "Billing unavailable: the store answered unpaid (sku " + sku + ")."), null);
    }

    public void consume(Purchase purchase, OnConsumeFinishedListener listener) {
        mInventory.erasePurchase(purchase.getSku());
        listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku() + "."));
    }
}
