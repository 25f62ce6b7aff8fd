// Stand-in for Google Mobile Ads, which is not served: hears what happens to an ad. With the
// stand-in every load fails (onAdFailedToLoad with AdRequest.ERROR_CODE_NO_FILL), so onAdClosed is
// never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
