package com.opera.android.browser.chromium;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * What the content blockers stopped on the page shown: ads and trackers, counted from the start of
 * each navigation. Listeners hear every new total.
 */
public final class NavigationStats {
    public long adBlockCount;
    public long trackerBlockCount;
    public final Listeners listeners = new Listeners();

    /** Hears the page's totals; each method does nothing unless overridden. */
    public interface StatsListener {
        default void onAdBlocked(long adBlockCount) {}

        default void onTrackerBlocked(long trackerBlockCount) {}
    }

    public static final class Listeners implements Iterable<StatsListener> {
        private final ArrayList<StatsListener> list = new ArrayList<>();

        public final void addListener(StatsListener listener) {
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }

        public final void removeListener(StatsListener listener) {
            list.remove(listener);
        }

        /** Iterates over a copy, so a listener may remove itself while hearing. */
        @Override
        public final Iterator<StatsListener> iterator() {
            return new ArrayList<>(list).iterator();
        }
    }
}
