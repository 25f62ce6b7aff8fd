package com.syterix.playmamalite1.billing;

/**
 * STAND-IN (with IabHelper, Inventory, Purchase, SkuDetails) for the Play store billing helper,
 * which can't be had here: the answer of one billing call, a response code (0 is success) and a
 * message.
 */
public class IabResult {
    private final int mResponse;
    private final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public int getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }
}
