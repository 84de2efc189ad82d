package com.opera.android.bar;

/**
 * The omnibox's autocomplete lookup: each match found for the typed text is handed to a
 * {@link Callback}.
 */
public final class AutocompleteHelper {

    /** Receives one match: its title, its URL and its rank. */
    public interface Callback {
        void run(String title, String url, int rank);
    }
}
