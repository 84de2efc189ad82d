package unnamed;

/**
 * A bar over the page (the toolbar or its loading progress): whether and where it shows, its
 * size and offsets, and the page loading progress it draws.
 */
public interface ToolbarControls {
    boolean isShown();

    LruCache2 getTopPadding();

    int getBottomInset();

    boolean isOverlay();

    int getPosition();

    boolean isAtTop();

    int getOffset();

    int getHeight();

    LruCache2 getProgressState();

    void onOffsetChanged(float value, int offset, int width, boolean animate);

    LruCache2 getProgressFraction();

    NonNullLiveData<Integer> getProgressVisibility();

    void updatePageInfo();

    LruCache2 getProgressOffset();
}
