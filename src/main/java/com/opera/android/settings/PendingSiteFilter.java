package com.opera.android.settings;

import java.util.function.Predicate;

/**
 * Matches the adapter's entries that are no sites: the group headings (marked by a leading
 * zero-width space), among them those the adapter keeps pending for an undo.
 */
final class PendingSiteFilter implements Predicate<String> {
    private final Web3NetworkSiteAdapter adapter;

    PendingSiteFilter(Web3NetworkSiteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean test(String item) {
        return item.startsWith("\u200b") || adapter.pendingSites.containsValue(item);
    }
}
