package unnamed;

import com.opera.android.browser.chromium.ChromiumContent;

import org.chromium.ui.base.ViewAndroidDelegate;

/**
 * The engine's delegate to the view that shows a tab's page: the tab's content view, and the tab
 * it belongs to.
 */
public final class ViewAndroidDelegateImpl extends ViewAndroidDelegate {
    public final ChromiumContent content;

    public ViewAndroidDelegateImpl(ContentViewDelegate containerView, ChromiumContent content) {
        super(containerView);
        this.content = content;
    }
}
