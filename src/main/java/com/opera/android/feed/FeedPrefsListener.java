/*
 * Moves the owning start page's pager to the feed category whenever that preference changes. A
 * null or unknown stored category is ignored, and a known one is turned from an adapter index into
 * a pager position before it is applied.
 */
package com.opera.android.feed;

import com.opera.android.GeneralPrefs;

public final class FeedPrefsListener extends GeneralPrefs.PrefListener<GeneralPrefs.StringPref> {

    public final FeedStartPage owner;

    public FeedPrefsListener(FeedStartPage owner) {
        super(GeneralPrefs.FEED_CATEGORY);
        this.owner = owner;
    }

    @Override
    public final void onChanged(GeneralPrefs.StringPref key) {
        String category = owner.prefs.preferences.getString(key.key, null);
        if (category != null) {
            int index = owner.pagerAdapter.indexOf(category);
            if (index != -1) {
                FeedViewPager viewPager = owner.viewPager;
                // The pager is moved only when the mapped position differs from its current item,
                // so it is never set again to the item it already shows.
                int position = viewPager.mapPosition(index);
                if (position != viewPager.getCurrentItem()) {
                    viewPager.setCurrentItem(position);
                }
            }
        }
    }
}
