// Stand-in for the noclippingviewpager library, which is not served: a FrameLayout holding a
// ViewPager whose side pages stay visible outside the pager's bounds (no clipping). The pager is a
// ViewPager child given in the layout, or else one the container makes: centred, a third of the
// container's width, full height. All touches on the container go to the pager, so the side pages
// can be tapped and the whole container can be dragged.
package ru.ltst.noclippingviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class NoClippingViewPagerContainer extends FrameLayout {

    private ViewPager mViewPager;
    private boolean mOwnPager;

    public NoClippingViewPagerContainer(Context context) {
        super(context);
        setClipChildren(false);
    }

    public NoClippingViewPagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && mViewPager == null; i++) {
            if (getChildAt(i) instanceof ViewPager) {
                usePager((ViewPager) getChildAt(i));
            }
        }
    }

    public ViewPager getViewPager() {
        if (mViewPager == null) {
            ViewPager pager = new ViewPager(getContext());
            pager.setId(generateViewId());
            mOwnPager = true;
            addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            usePager(pager);
        }
        return mViewPager;
    }

    private void usePager(ViewPager pager) {
        mViewPager = pager;
        pager.setClipChildren(false);
        // Side pages are drawn outside the pager, so the container redraws while they move.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                invalidate();
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        getViewPager().setAdapter(adapter);
    }

    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        getViewPager().setOnPageChangeListener(listener);
    }

    public void setPageMargin(int marginPixels) {
        getViewPager().setPageMargin(marginPixels);
    }

    public void setOffscreenPageLimit(int limit) {
        getViewPager().setOffscreenPageLimit(limit);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mOwnPager) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (width > 0) {
                mViewPager.getLayoutParams().width = Math.max(1, width / 3);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mViewPager == null) {
            return super.dispatchTouchEvent(ev);
        }
        MotionEvent event = MotionEvent.obtain(ev);
        event.offsetLocation(getScrollX() - mViewPager.getLeft(), getScrollY() - mViewPager.getTop());
        boolean handled = mViewPager.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }
}
