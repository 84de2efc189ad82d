package unnamed;

import android.widget.ListView;

/**
 * Helper for {@link android.widget.ListView} scrolling calls.
 */
public final class ListViewCompat
{

    /**
     * Scroll the list by a specific amount of pixels, given as offset.
     *
     * @param view   The ListView whose view tree should be scrolled.
     * @param offset The amount of pixels to scroll by vertically.
     */
    public static void scrollListBy(ListView view, int offset)
    {
        // Calls ListView.scrollListBy directly, which exists only from API level 19.
        view.scrollListBy(offset);
    }

    /**
     * Check if the list view can be scrolled in a certain direction.
     *
     * @param view      The ListView whose view tree should be checked.
     * @param direction Negative to check scrolling up, positive to check scrolling down.
     * @return Whether we can scroll in the given direction.
     */
    public static boolean canScrollList(ListView view, int direction)
    {
        // ListView.canScrollList is also available only from API level 19.
        return view.canScrollList(direction);
    }
}
