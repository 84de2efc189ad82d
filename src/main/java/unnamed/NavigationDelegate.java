package unnamed;

import com.opera.android.browser.chromium.ChromiumContent;

/**
 * The navigation delegate a tab's content view is configured with (DelegateConfig): it names the
 * tab's content that the view's navigations belong to.
 */
public final class NavigationDelegate {
    public final ChromiumContent content;

    public NavigationDelegate(ChromiumContent content) {
        this.content = content;
    }
}
