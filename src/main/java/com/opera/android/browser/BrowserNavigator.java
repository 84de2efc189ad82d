package com.opera.android.browser;

import unnamed.DeepLinkRouter;
import unnamed.TabMode;
import unnamed.TabOpenMode;
import unnamed.UrlRequest;

import java.util.ArrayList;

/**
 * A request to open a URL in the browser, posted on the event bus; the browser fragment carries
 * it out in the current tab or in a new one.
 */
public final class BrowserNavigator {
    public final NavigationRequest request;
    /** Where the URL came from. */
    public final DeepLinkRouter origin;
    /** INCOGNITO when the request opens a private tab. */
    public final TabMode mode;
    /** The request's referrer, or null. */
    public final Referrer referrer;

    public BrowserNavigator(NavigationRequest request) {
        this.request = request;
        this.origin = request.origin;
        this.mode = request.incognito ? TabMode.INCOGNITO : TabMode.SAME_AS_LAST_ACTIVE;
        this.referrer = request.referrer;
    }

    /** A request for url from origin; userInitiated marks a URL the user chose. */
    public static NavigationRequest createRequest(String url, DeepLinkRouter origin, boolean userInitiated) {
        NavigationRequest request = new NavigationRequest(url, origin);
        request.setUserInitiated(userInitiated);
        return request;
    }

    /** Whether the current tab is used: always, never, or only while it shows no page yet. */
    public enum NavigationMode {
        YES, NO, IF_DIRTY
    }

    public static final class NavigationRequest {
        public final String url;

        /** The navigation event that carries this request (posted on the EventBus). */
        public final BrowserNavigator build() {
            return new BrowserNavigator(this);
        }

        public final DeepLinkRouter origin;
        public boolean userInitiated;
        public NavigationMode mode = NavigationMode.YES;
        public boolean newTab;
        public boolean inBackground;
        public boolean incognito;
        /** Where a new tab goes, counted from the opener's place; -1 puts it right after. */
        public int position = -1;
        /** The tab the request was made from; Integer.MIN_VALUE for the active tab. */
        public int openerTabId = Integer.MIN_VALUE;
        public Referrer referrer;
        /** 0 keeps the tab's user agent, 1 asks for the mobile one, 2 for the desktop one. */
        public int userAgentMode;
        /** The load's page transition (0, a link, unless the requester names another). */
        public int transitionType;
        /** SAME_AS_LAST_ACTIVE opens the page private or not as the active tab is; null keeps incognito. */
        public TabOpenMode openMode;

        /** How the request's tabs are grouped: 0 for a single URL, 1 for several opened together. */
        public int groupMode;

        /** The load's method, headers and body when it carries more than its address; else null. */
        public UrlRequest request;

        public NavigationRequest(String url, DeepLinkRouter origin) {
            this.url = url;
            this.origin = origin;
        }

        public NavigationRequest(UrlRequest request, DeepLinkRouter origin) {
            this(request.url, origin);
            this.request = request;
        }

        public final void setUserInitiated(boolean userInitiated) {
            this.userInitiated = userInitiated;
        }

        public final void setNewTab(boolean newTab) {
            this.newTab = newTab;
        }

        /** A request opened in the background opens in a new tab. */
        public final void setInBackground(boolean inBackground) {
            this.inBackground = inBackground;
            if (inBackground) {
                this.newTab = true;
            }
        }

        public final void setPrivate(boolean incognito) {
            this.incognito = incognito;
        }

        /** Further URLs to open, each in a tab of its own with this request's settings. */
        public final ArrayList<NavigationRequest> moreUrls = new ArrayList<>();

        public final void addUrl(String url, boolean userInitiated) {
            NavigationRequest extra = new NavigationRequest(url, origin);
            extra.setUserInitiated(userInitiated);
            moreUrls.add(extra);
        }
    }

    /** Whether the opened page must be checked against the domains list first (messengers' links). */
    public boolean needToVerifyWithDomainsList;
    /** The stats tag the opened page is counted under, or null. */
    public String oilStats;
    /** The page's gray background colour; Integer.MIN_VALUE when none is given. */
    public int grayBackgroundColor = Integer.MIN_VALUE;
    /** Where the page opens: 0 marks an external intent (the messengers activity then finishes). */
    public int disposition;

    /** The loads this navigation makes: its URL first, then the further URLs it carries. */
    public final ArrayList<unnamed.LoadRequest> getLoadRequests(unnamed.AppServices browsers, com.opera.android.messengers.MessengersActivity.StateListener listener) {
        ArrayList<unnamed.LoadRequest> loads = new ArrayList<>();
        loads.add(new unnamed.LoadRequest(request.url, request.transitionType));
        for (NavigationRequest more : request.moreUrls) {
            loads.add(new unnamed.LoadRequest(more.url, 0));
        }
        return loads;
    }
}
