package unnamed;

import android.graphics.Bitmap;

import com.opera.android.suggestion.Suggestion;

import java.util.List;

/** A search engine: its name, address and icon, the search URLs it builds and its suggestions. */
public interface SuggestionSource {
    /** Takes the suggestions found for a query. */
    interface SuggestionsUpdater {
        boolean updateSuggestions(String query, List<Suggestion> suggestions);
    }

    long getId();

    String getTitle();

    String getUrl();

    Bitmap getIcon();

    boolean isBuiltIn();

    boolean isDefaultEngine();

    boolean isGoogleEngine();

    /** The search URL for a query. */
    String buildUrl(String query);

    /** Fetches suggestions for a query and hands them to builder. */
    void requestSuggestions(String query, boolean incognito, SuggestionBuilder builder);

    /** Reads the engine's answer to a suggestion request. */
    UrlRequest parseResponse(String query, byte[] data, int offset, int length);

    /** Drops the suggestion request under way. */
    void cancel();

    /** Hears a text state of a suggestion query field (TaggedCallback2.onTextChanged: 0 text, 3 none). */
    interface Callback {
        void onResult(Integer state);
    }
}
