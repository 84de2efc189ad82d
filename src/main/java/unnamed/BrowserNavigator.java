package unnamed;

/**
 * A request to open a URL in the browser, posted on the event bus for the browser activity to
 * carry out. The request says where the URL came from and whether it may reuse the current tab.
 */
public final class BrowserNavigator {
    public final NavigationRequest request;

    public BrowserNavigator(NavigationRequest request) {
        this.request = request;
    }

    /** A request for url from origin; typed marks a URL the user chose (history, reading list). */
    public static NavigationRequest createRequest(String url, Object origin, boolean typed) {
        return new NavigationRequest(url, origin, typed);
    }

    public static NavigationRequest newRequest(String url, Object origin, boolean typed) {
        return createRequest(url, origin, typed);
    }

    public static NavigationRequest request(String url, Object origin, boolean typed) {
        return createRequest(url, origin, typed);
    }

    /** Whether the current tab is reused: always, never, or only while it shows nothing. */
    public enum NavigationMode {
        YES, NO, IF_DIRTY
    }

    /** Whether a tab showing the same page is reused. */
    public enum ReusePolicy {
        ALWAYS, NEVER, IF_DIRTY
    }

    public static final class NavigationRequest {
        public final String url;
        public final Object origin;
        public final boolean typed;
        public NavigationMode mode = NavigationMode.IF_DIRTY;
        public NavigationMode navigationMode = NavigationMode.IF_DIRTY;
        public ReusePolicy reusePolicy = ReusePolicy.NEVER;
        /** Load flags and the page transition type handed to the tab. */
        public int flags;
        public int transition;
        /** How the page opens (0 current tab, 1 new tab, 2 new background tab). */
        public int openMode;
        public int disposition;
        public int position = -1;
        public int tabPosition = -1;
        public int parentTabId = -1;
        public boolean userInitiated;
        public boolean foreground = true;
        public boolean focused;

        public NavigationRequest(String url, Object origin, boolean typed) {
            this.url = url;
            this.origin = origin;
            this.typed = typed;
        }

        public void setUserInitiated(boolean userInitiated) {
            this.userInitiated = userInitiated;
        }

        public void setForeground(boolean foreground) {
            this.foreground = foreground;
        }

        public void setFocused(boolean focused) {
            this.focused = focused;
        }
    }
}
