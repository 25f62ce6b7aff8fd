// Stand-in for the noclippingviewpager library, which is not served: a page transformer that shows
// the centred page opaque and fades the side pages to half opacity.
package ru.ltst.noclippingviewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultAlphaPageTransformer implements ViewPager.PageTransformer {

    private static final float SIDE_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - (1f - SIDE_ALPHA) * distance);
    }
}
