package org.chromium.content_public.browser;

import org.chromium.url.GURL;

/** Stands in for the browser engine's navigation history entry: its URL, index and title. */
public class NavigationEntry {
    /** The URL. */
    public final GURL a;
    /** The entry's index in the history. */
    public final int b;
    /** The URL, as the pending entry is read. */
    public final GURL url;
    final String title;

    NavigationEntry(int index, GURL url, String title) {
        this.a = url;
        this.b = index;
        this.url = url;
        this.title = title;
    }
}
