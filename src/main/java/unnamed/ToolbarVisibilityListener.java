/*
 * Sets flag 1 on the browser container while a back gesture is in progress and clears it when the
 * gesture is cancelled, requesting a layout after each change.
 */
package unnamed;

import com.opera.android.browser.BrowserContainer;

public final class ToolbarVisibilityListener implements BackGestureProgress.Listener {
    public final BrowserContainer container;

    public ToolbarVisibilityListener(BrowserContainer browserContainer) {
        container = browserContainer;
    }

    @Override
    public void onBackCancelled() {
        BrowserContainer browserContainer = container;
        browserContainer.setFlag(1, false);
        browserContainer.requestLayout();
    }

    @Override
    public void onBackStarted() {
        BrowserContainer browserContainer = container;
        browserContainer.setFlag(1, true);
        browserContainer.requestLayout();
    }
}
