package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.opera.android.FragmentRequest;

import java.util.Collections;

/**
 * A request to open a URL in the browser, posted on the event bus for the browser activity to
 * carry out. The request says where the URL came from and whether it may reuse the current tab.
 */
public final class BrowserNavigator implements Navigator, MenuTarget {
    public final NavigationRequest request;
    /** As the main menu's navigator: the browser activity it opens things in. */
    public com.opera.android.BrowserActivity activity;
    /** As the main menu's navigator: the wallet's preferences. */
    public AppGlobals storage;
    /** As the main menu's navigator: where browser events are reported. */
    public BrowserEventSink eventSink;
    /** As the main menu's target: the signed-in account session the profile page opens for. */
    public AccountSession accountSession;
    /** As the main menu's target: the page the header's profile opens. */
    public Class<? extends Fragment> profileTarget;
    /** As the main menu's target: where the profile tap is reported. */
    public Object analytics;
    /** As the main menu's target: the prompt to turn on sync, shown after the profile opens. */
    public SyncPrompt syncPrompt;

    /** A prompt shown over the browser; the request is null for its default form. */
    public interface SyncPrompt {
        void show(Object request);
    }

    public BrowserNavigator(NavigationRequest request) {
        this.request = request;
    }

    /** Opens a fragment of the class, with the arguments (null for none), over the navigator's activity. */
    public final void openFragment(Bundle arguments, Class<? extends Fragment> fragmentClass) {
        new FragmentRequest(new FragmentRequest.FragmentTarget(null, fragmentClass), arguments, 2, 4099, null, false,
                Collections.<FragmentRequest.Option>emptyList(), false).show(activity);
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

    /** Opens url in the browser: a navigation request on the event bus. */
    @Override
    public final void openUrl(String url) {
        EventBus.post(new com.opera.android.browser.BrowserNavigator(com.opera.android.browser.BrowserNavigator.createRequest(url, DeepLinkRouter.Link, true)));
    }

    /** Shows a request (a dialog or a page of the browser): posted on the event bus. */
    public final void show(Object request) {
        EventBus.post(request);
    }
}
