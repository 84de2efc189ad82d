package unnamed;

import android.view.ViewGroup;

import com.opera.android.BrowserActivity2;
import com.opera.android.browser.chromium.ChromiumContainerView;
import com.opera.android.browser.chromium.ChromiumContent;

/**
 * The view controller of the browser fragment's tab area (BrowserComponent.viewController): the
 * tabs' contents report to it, it puts the shown content in the container view, and it answers
 * the control and content dimensions from the container's layout state.
 */
public final class TabViewController implements ChromiumViewCallbacks {
    public final BrowserActivity2 activity;
    public final SystemInsets insets;
    public final ChromiumContainerView containerView;
    public final ViewGroup tabHost;
    public final ViewGroup pageHost;
    public final ViewGroup overlayHost;
    public final ViewGroup menuHost;
    public final LiveDataState<Integer> backgroundColor;
    public final LiveDataState<Boolean> thumbScrollerEnabled;
    public boolean controlsVisible = true;
    public boolean fullscreen;

    public TabViewController(BrowserActivity2 activity, SystemInsets insets, ChromiumContainerView containerView,
            ViewGroup tabHost, ViewGroup pageHost, ViewGroup overlayHost, ViewGroup menuHost,
            LiveDataState<Integer> backgroundColor, LiveDataState<Boolean> thumbScrollerEnabled) {
        this.activity = activity;
        this.insets = insets;
        this.containerView = containerView;
        this.tabHost = tabHost;
        this.pageHost = pageHost;
        this.overlayHost = overlayHost;
        this.menuHost = menuHost;
        this.backgroundColor = backgroundColor;
        this.thumbScrollerEnabled = thumbScrollerEnabled;
    }

    @Override
    public int getTopControlsHeight() {
        return containerView.layoutState.top;
    }

    @Override
    public int getBottomControlsHeight() {
        return containerView.layoutState.bottom + insets.getBottomInset();
    }

    /** The page starts below the top controls while they show. */
    @Override
    public int getContentOffset() {
        return controlsVisible && !fullscreen ? getTopControlsHeight() : 0;
    }

    @Override
    public int getContentHeight() {
        int height = containerView.getHeight() - getContentOffset();
        if (controlsVisible && !fullscreen) {
            height -= getBottomControlsHeight();
        }
        return Math.max(0, height);
    }

    @Override
    public boolean isFullscreen() {
        return fullscreen;
    }

    @Override
    public boolean canScrollContent(ChromiumContent content) {
        return !fullscreen;
    }

    /** ChromiumContent.destroy3 reports its end here: a destroyed content leaves the container. */
    @Override
    public void onContentAttached(ChromiumContent content) {
        onContentDestroyed(content);
    }

    /** In fullscreen the controls always hide; otherwise as the content asks. */
    @Override
    public boolean shouldHideControls(ChromiumContent content, boolean value) {
        return fullscreen || value;
    }

    @Override
    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
    }

    @Override
    public void onControlsChanged(ChromiumContent content, boolean value) {
        controlsVisible = value;
    }

    @Override
    public void onContentShown(ChromiumContent content) {
        Integer color = backgroundColor.getValue();
        if (color != null) {
            containerView.setBackgroundColor(color);
        }
        if (containerView.content != content) {
            containerView.setContent(content);
        }
    }

    @Override
    public void onContentHidden(ChromiumContent content) {
        if (containerView.content == content) {
            containerView.setContent(null);
        }
    }

    @Override
    public void onContentDestroyed(ChromiumContent content) {
        onContentHidden(content);
    }
}
