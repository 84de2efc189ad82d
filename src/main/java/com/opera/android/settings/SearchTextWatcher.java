/*
 * Filters the Web3 network site list by passing each typed or submitted query to the fragment's
 * adapter filter.
 */
package com.opera.android.settings;

import androidx.appcompat.widget.SearchView;

public final class SearchTextWatcher implements SearchView.OnQueryTextListener {
    public final Web3NetworkFragment fragment;

    public SearchTextWatcher(Web3NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        fragment.adapter.getFilter().filter(query);
        // Returning false leaves SearchView to run its own default handling after the filter
        // starts.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.adapter.getFilter().filter(query);
        return false;
    }
}
