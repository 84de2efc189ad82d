package unnamed;

/**
 * What the search settings screen shows (SearchSettingsFragment renders it through
 * CallbackAdapter5 kind 8): the default engine, which optional rows are shown, and each switch's
 * checked state.
 */
public final class SearchSettingsState {
    public final SuggestionProvider2 engine;
    public final boolean showSpeedDials;
    public final boolean showTrending;
    public final boolean showExtraSection;
    public final boolean suggestionsEnabled;
    public final boolean historyEnabled;
    public final boolean speedDialsEnabled;
    public final boolean bookmarksEnabled;
    public final boolean clipboardEnabled;
    public final boolean trendingEnabled;
    public final boolean newsEnabled;
    public final boolean privateEnabled;

    public SearchSettingsState(SuggestionProvider2 engine, boolean showSpeedDials, boolean showTrending,
                               boolean showExtraSection, boolean suggestionsEnabled, boolean historyEnabled,
                               boolean speedDialsEnabled, boolean bookmarksEnabled, boolean clipboardEnabled,
                               boolean trendingEnabled, boolean newsEnabled, boolean privateEnabled) {
        this.engine = engine;
        this.showSpeedDials = showSpeedDials;
        this.showTrending = showTrending;
        this.showExtraSection = showExtraSection;
        this.suggestionsEnabled = suggestionsEnabled;
        this.historyEnabled = historyEnabled;
        this.speedDialsEnabled = speedDialsEnabled;
        this.bookmarksEnabled = bookmarksEnabled;
        this.clipboardEnabled = clipboardEnabled;
        this.trendingEnabled = trendingEnabled;
        this.newsEnabled = newsEnabled;
        this.privateEnabled = privateEnabled;
    }
}
