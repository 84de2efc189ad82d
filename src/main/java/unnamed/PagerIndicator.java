package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * A page indicator for a ViewPager. How many pages it shows comes from an OffsetProvider.
 */
public final class PagerIndicator {
    /** Gives the number of pages the indicator shows for the pager. */
    public interface OffsetProvider {
        int size(ViewPager pager);
    }
}
