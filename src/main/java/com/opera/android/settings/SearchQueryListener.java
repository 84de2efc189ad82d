package com.opera.android.settings;

import androidx.appcompat.widget.SearchView;

/**
 * Submitting and typing filter in the same way. The empty view is updated before each filter
 * request.
 */
public final class SearchQueryListener implements SearchView.m {

    public final BasePasswordsSettingsFragment fragment;

    public SearchQueryListener(BasePasswordsSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(String query) {
        this.fragment.updateEmptyView(true);
        this.fragment.adapter.getFilter().filter(query);
    }

    @Override
    public final void b(String newText) {
        this.fragment.updateEmptyView(true);
        this.fragment.adapter.getFilter().filter(newText);
    }
}
