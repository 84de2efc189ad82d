package com.opera.android.custom_views;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.StyleHelper;

/**
 * A view pager that lays its pages out from the right in a right-to-left layout: the adapter it is
 * given is shown in reverse, and mapPosition turns a page's index into the pager's position and
 * back.
 */
public class LayoutDirectionViewPager extends ViewPager implements StyleHelper.StyleHelperListener {
    public final StyleHelper directionHelper;

    public LayoutDirectionViewPager(Context context) {
        this(context, null);
    }

    public LayoutDirectionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        directionHelper = new StyleHelper(this, this, attrs);
    }

    @Override
    public StyleHelper getStyleHelper() {
        return directionHelper;
    }

    @Override
    public void onStyleChanged(int direction) {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof ReversingAdapter) {
            // Keep the same page in view after the order flips.
            int page = ((ReversingAdapter) adapter).position(getCurrentItem());
            ((ReversingAdapter) adapter).reversed = direction == LAYOUT_DIRECTION_RTL;
            adapter.notifyDataSetChanged();
            setCurrentItem(((ReversingAdapter) adapter).position(page), false);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new ReversingAdapter(adapter, directionHelper.isRtl()));
    }

    /** Maps a page index to the pager's position and a position back to its page index. */
    public int mapPosition(int position) {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof ReversingAdapter ? ((ReversingAdapter) adapter).position(position) : position;
    }

    /** Whether the pages are shown in reverse. */
    public boolean isReversed() {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof ReversingAdapter && ((ReversingAdapter) adapter).reversed;
    }

    /** Shows the pages of the adapter it wraps in reverse order while reversed is set. */
    private static final class ReversingAdapter extends PagerAdapter {
        final PagerAdapter adapter;
        boolean reversed;

        ReversingAdapter(PagerAdapter adapter, boolean reversed) {
            this.adapter = adapter;
            this.reversed = reversed;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        int position(int position) {
            return reversed ? adapter.getCount() - 1 - position : position;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, position(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, position(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            adapter.setPrimaryItem(container, position(position), object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public int getItemPosition(Object object) {
            int position = adapter.getItemPosition(object);
            return position < 0 ? position : position(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(position(position));
        }

        @Override
        public float getPageWidth(int position) {
            return adapter.getPageWidth(position(position));
        }

        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            adapter.restoreState(state, loader);
        }
    }
}
