// Stand-in for Google Mobile Ads, which is not served: a banner view that stays empty, since no ad
// ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is loaded; the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
