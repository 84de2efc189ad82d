/*
 * Predicate matching site strings that begin with a zero-width space (U+200B); any non-String
 * input throws ClassCastException.
 */
package com.opera.android.settings;

import java.util.function.Predicate;

public final class ZeroWidthSpaceFilter implements Predicate {
    public final Web3NetworkSiteAdapter adapter;

    public ZeroWidthSpaceFilter(Web3NetworkSiteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean test(Object obj) {
        String site = (String) obj;
        return site.startsWith("\u200B");
    }
}
