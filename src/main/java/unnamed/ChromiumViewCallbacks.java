/*
 * Callbacks that a Chromium content host implements. It reports control heights, content offset
 * and height, and fullscreen state. It decides whether content may scroll and whether controls
 * hide, and sets control visibility. It is told when controls change and when content is attached,
 * shown, hidden or destroyed.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumContent;

public interface ChromiumViewCallbacks {
    int getTopControlsHeight();
    int getBottomControlsHeight();
    int getContentOffset();
    int getContentHeight();
    boolean isFullscreen();

    boolean canScrollContent(ChromiumContent content);
    void onContentAttached(ChromiumContent content);

    boolean shouldHideControls(ChromiumContent content, boolean value);
    void setControlsVisible(boolean visible);
    void onControlsChanged(ChromiumContent content, boolean value);

    void onContentShown(ChromiumContent content);
    void onContentHidden(ChromiumContent content);
    void onContentDestroyed(ChromiumContent content);

    /** Whether the host refuses to print the content (PrintAdapter); a host that says nothing prints. */
    default boolean isPrintingDisabled(ChromiumContent content) {
        return false;
    }
}
