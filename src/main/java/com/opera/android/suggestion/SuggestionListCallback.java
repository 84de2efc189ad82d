package com.opera.android.suggestion;

import java.util.List;

/** Receives the suggestions a provider found for a query. */
public interface SuggestionListCallback {
    void onSuggestions(List<Suggestion> suggestions);
}
