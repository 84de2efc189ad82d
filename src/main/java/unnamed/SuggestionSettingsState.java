package unnamed;

import java.util.Objects;

/**
 * What the search settings screen shows (SuggestionSettingsViewModel builds it; SearchSettingsFragment
 * renders it through CallbackAdapter5 kind 8): the current search engine, which optional rows are
 * shown, and each suggestion switch's checked state. Equal when every part is equal.
 */
public final class SuggestionSettingsState {
    public final SuggestionProvider2 engine;
    /** The autocomplete switch ("autocomplete_omnibar"). */
    public final boolean suggestionsEnabled;
    /** Search suggestions can be had from the search engines: the suggestion section shows. */
    public final boolean showExtraSection;
    public final boolean clipboardEnabled;
    /** The suggested speed dials switch. */
    public final boolean speedDialsEnabled;
    /** The trending searches switch. */
    public final boolean trendingEnabled;
    /** The recommendations switch. */
    public final boolean newsEnabled;
    /** The history and open tabs switch. */
    public final boolean historyEnabled;
    /** The bookmarks and speed dials switch (both suggestion sources on). */
    public final boolean bookmarksEnabled;
    /** The recent searches switch, from the view model's privacy flag (off when it has none). */
    public final boolean privateEnabled;
    /** Trending searches come from a Google engine: their switch shows only for one. */
    public final boolean showTrending;
    /** The engine has a suggest URL: the suggested speed dials switch shows. */
    public final boolean showSpeedDials;

    public SuggestionSettingsState(SuggestionProvider2 engine, boolean autocomplete, boolean searchSuggestions,
            boolean clipboard, boolean firstEmptyKeyEnabled, boolean secondEmptyKeyEnabled, boolean recommendations,
            boolean history, boolean favorites, Boolean privacy, boolean isGoogle, boolean hasSuggestUrl) {
        this.engine = engine;
        this.suggestionsEnabled = autocomplete;
        this.showExtraSection = searchSuggestions;
        this.clipboardEnabled = clipboard;
        this.speedDialsEnabled = firstEmptyKeyEnabled;
        this.trendingEnabled = secondEmptyKeyEnabled;
        this.newsEnabled = recommendations;
        this.historyEnabled = history;
        this.bookmarksEnabled = favorites;
        this.privateEnabled = Boolean.TRUE.equals(privacy);
        this.showTrending = isGoogle;
        this.showSpeedDials = hasSuggestUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuggestionSettingsState)) {
            return false;
        }
        SuggestionSettingsState other = (SuggestionSettingsState) o;
        return Objects.equals(engine, other.engine) && suggestionsEnabled == other.suggestionsEnabled
                && showExtraSection == other.showExtraSection && clipboardEnabled == other.clipboardEnabled
                && speedDialsEnabled == other.speedDialsEnabled && trendingEnabled == other.trendingEnabled
                && newsEnabled == other.newsEnabled && historyEnabled == other.historyEnabled
                && bookmarksEnabled == other.bookmarksEnabled && privateEnabled == other.privateEnabled
                && showTrending == other.showTrending && showSpeedDials == other.showSpeedDials;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(engine, suggestionsEnabled, showExtraSection, clipboardEnabled, speedDialsEnabled,
                trendingEnabled, newsEnabled, historyEnabled, bookmarksEnabled, privateEnabled, showTrending, showSpeedDials);
    }
}
