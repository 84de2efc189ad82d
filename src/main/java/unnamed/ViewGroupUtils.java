/*
 * Static pass-throughs to the transition-group and nested-scroll-axes methods of ViewGroup, each
 * calling the same-named method on the given group.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupUtils {

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }

    public static int getNestedScrollAxes(ViewGroup viewGroup) {
        return viewGroup.getNestedScrollAxes();
    }

    public static void setTransitionGroup(ViewGroup viewGroup, boolean mIsTransitionGroup) {
        viewGroup.setTransitionGroup(mIsTransitionGroup);
    }
}
