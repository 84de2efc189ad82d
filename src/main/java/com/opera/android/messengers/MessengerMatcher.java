package com.opera.android.messengers;

import android.net.Uri;

import com.opera.android.browser.chromium.ChromiumContent;

/**
 * Tells whether a page is a messenger's: its URL's host is the messenger's host or a subdomain
 * of it. A custom matcher may match more pages.
 */
public class MessengerMatcher {
    /** An extra rule for a messenger whose pages the host alone does not tell. */
    public interface Custom {
        boolean matches(ChromiumContent content);
    }

    public final String host;
    public Custom custom;

    public MessengerMatcher(String host) {
        this.host = host;
    }

    public boolean matches(ChromiumContent content) {
        String url = content.getUrlString();
        if (url == null) return false;
        String pageHost = Uri.parse(url).getHost();
        return pageHost != null && (pageHost.equals(host) || pageHost.endsWith("." + host));
    }
}
