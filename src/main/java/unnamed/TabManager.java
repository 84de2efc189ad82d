package unnamed;

/**
 * The state of the top app bar that pages lay themselves out around: its height, padding,
 * scrolling, offsets and visibility, and, on layouts with favorites, their padding.
 */
public interface TabManager {

    boolean canShowAppbar();

    int getTopPadding();

    boolean isScrollable();

    int getScrollRange();

    int getHeight();

    /** How far the bar is expanded, 0 to 1. */
    LruCache2 getProgressState();

    void updateOffsets(float partiallyExpandedHeight, int headerTopOffset, int footerTopOffset, boolean withAnimation);

    LruCache2 getTopOffsetState();

    NonNullLiveData<Integer> getVisibilityState();

    /** Points the bar at the active tab. */
    void bindCurrentTab();

    LruCache2 getBottomOffsetState();

    boolean usesFloatingLayout();

    int getLayoutType();

    LruCache2 getFavoritePaddingState();

    /**
     * Whether the bar stays fixed instead of scrolling with the page (FeedStartPage re-checks its
     * scroll state on each change). This default holds the bar's present fixedness; presenters whose
     * bar switches between the two override it.
     */
    default androidx.lifecycle.LiveData<Boolean> fixedState() {
        return new androidx.lifecycle.MutableLiveData<>(!isScrollable());
    }
}
