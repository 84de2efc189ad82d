package unnamed;

/**
 * The scrolled content as the thumb scroller sees it (DeferredTaskRunner kind 13): its header and
 * footer heights in pixels, and whether it is ready for a pending scroll action.
 */
public interface ScrollContent {
    boolean hasHeader();

    int headerHeight();

    int footerHeight();

    boolean isReady();
}
