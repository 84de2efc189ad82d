package unnamed;

import java.util.Objects;

/**
 * What the suggestion settings show: the current search engine and which suggestion sources are
 * on, with the engine facts the screen needs (Google or not, a suggest URL or not). Equal when
 * every part is equal.
 */
public final class SuggestionSettingsState {
    public final SuggestionProvider2 engine;
    public final boolean autocomplete;
    public final boolean searchSuggestions;
    public final boolean clipboard;
    public final boolean firstEmptyKeyEnabled;
    public final boolean secondEmptyKeyEnabled;
    public final boolean recommendations;
    public final boolean history;
    public final boolean favorites;
    public final Boolean privacy;
    public final boolean isGoogle;
    public final boolean hasSuggestUrl;

    public SuggestionSettingsState(SuggestionProvider2 engine, boolean autocomplete, boolean searchSuggestions,
            boolean clipboard, boolean firstEmptyKeyEnabled, boolean secondEmptyKeyEnabled, boolean recommendations,
            boolean history, boolean favorites, Boolean privacy, boolean isGoogle, boolean hasSuggestUrl) {
        this.engine = engine;
        this.autocomplete = autocomplete;
        this.searchSuggestions = searchSuggestions;
        this.clipboard = clipboard;
        this.firstEmptyKeyEnabled = firstEmptyKeyEnabled;
        this.secondEmptyKeyEnabled = secondEmptyKeyEnabled;
        this.recommendations = recommendations;
        this.history = history;
        this.favorites = favorites;
        this.privacy = privacy;
        this.isGoogle = isGoogle;
        this.hasSuggestUrl = hasSuggestUrl;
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
        return Objects.equals(engine, other.engine) && autocomplete == other.autocomplete
                && searchSuggestions == other.searchSuggestions && clipboard == other.clipboard
                && firstEmptyKeyEnabled == other.firstEmptyKeyEnabled
                && secondEmptyKeyEnabled == other.secondEmptyKeyEnabled
                && recommendations == other.recommendations && history == other.history
                && favorites == other.favorites && Objects.equals(privacy, other.privacy)
                && isGoogle == other.isGoogle && hasSuggestUrl == other.hasSuggestUrl;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(engine, autocomplete, searchSuggestions, clipboard, firstEmptyKeyEnabled,
                secondEmptyKeyEnabled, recommendations, history, favorites, privacy, isGoogle, hasSuggestUrl);
    }
}
