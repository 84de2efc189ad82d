package com.opera.android.custom_views;

import androidx.viewpager.widget.ViewPager;

/**
 * Passes a LayoutDirectionViewPager's page changes on with page indexes in reading order, as if
 * the pager were never reversed.
 */
public class RtlPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LayoutDirectionViewPager pager;
    public final ViewPager.OnPageChangeListener listener;

    public RtlPageChangeListener(LayoutDirectionViewPager pager, ViewPager.OnPageChangeListener listener) {
        this.pager = pager;
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int page = pager.mapPosition(position);
        if (pager.isReversed() && positionOffset > 0f) {
            // Reversed: the pair of pages in view starts one page earlier in reading order.
            listener.onPageScrolled(page - 1, 1f - positionOffset, pager.getWidth() - positionOffsetPixels);
        } else {
            listener.onPageScrolled(page, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        listener.onPageSelected(pager.mapPosition(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        listener.onPageScrollStateChanged(state);
    }
}
