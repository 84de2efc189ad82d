/*
 * Passes both typed and submitted search text to the password adapter's filter, after refreshing
 * the empty view with true.
 */
package com.opera.android.settings;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final BasePasswordsSettingsFragment fragment;

    public SearchQueryListener(BasePasswordsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        this.fragment.updateEmptyView(true);
        this.fragment.adapter.getFilter().filter(query);
        // Returning false leaves SearchView's default handling in place.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String newText) {
        this.fragment.updateEmptyView(true);
        this.fragment.adapter.getFilter().filter(newText);
        return false;
    }
}
