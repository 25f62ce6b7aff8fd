// Stand-in for Google Mobile Ads, which is not served: an ad request. It carries nothing, since no
// ad is ever loaded.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error code given to AdListener.onAdFailedToLoad: there is no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
