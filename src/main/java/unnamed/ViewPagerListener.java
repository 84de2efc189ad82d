/*
 * Callback with one method that receives a LayoutDirectionViewPager.
 */
package unnamed;

import com.opera.android.custom_views.LayoutDirectionViewPager;

public interface ViewPagerListener {

    void onPagerChanged(LayoutDirectionViewPager viewpager);
}
