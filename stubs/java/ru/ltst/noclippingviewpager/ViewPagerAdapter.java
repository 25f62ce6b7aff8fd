// Stand-in for the noclippingviewpager library, which is not served: a PagerAdapter over a list of
// items whose pages are plain views. Subclasses give the page layout (getItemLayoutId) and build
// each page (returnViewForInstance, usually starting with inflateView).
package ru.ltst.noclippingviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPagerAdapter<T> extends PagerAdapter {

    protected final Context mContext;
    protected final ViewPager mViewPager;
    protected List<T> mList = new ArrayList<>();

    public ViewPagerAdapter(Context context, ViewPager viewPager) {
        mContext = context;
        mViewPager = viewPager;
    }

    /** Replaces the items with a copy of the given list. */
    public void addAll(List<T> list) {
        mList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /** The layout of one page, inflated by inflateView. */
    protected abstract int getItemLayoutId();

    /** Builds the page for the item at the position; the adapter adds it to the container. */
    protected abstract View returnViewForInstance(ViewGroup container, int position);

    /** Inflates getItemLayoutId() for the container, without attaching it. */
    protected View inflateView(ViewGroup container) {
        return LayoutInflater.from(mContext).inflate(getItemLayoutId(), container, false);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = returnViewForInstance(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
