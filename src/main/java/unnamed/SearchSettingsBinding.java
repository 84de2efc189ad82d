package unnamed;

import android.widget.LinearLayout;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

/** The views of the search settings screen (fragment_search_settings). */
public final class SearchSettingsBinding {
    public final LinearLayout rootView;
    public final StatusButton searchWidgetButton;
    public final OperaSwitch settingEnableRecentSearches;
    public final OperaSwitch settingEnableSuggestedSpeedDials;
    public final OperaSwitch settingEnableTrendingSearches;
    public final OperaSwitch settingSearchAutocomplete;
    public final OperaSwitch settingSuggestBookmarksSpeedDials;
    public final OperaSwitch settingSuggestClipboard;
    public final OperaSwitch settingSuggestHistoryOpenTabs;
    public final OperaSwitch settingSuggestRecommendations;
    public final StatusButton settingsDefaultSearchEngine;

    public SearchSettingsBinding(LinearLayout rootView, StatusButton searchWidgetButton,
                                 OperaSwitch settingEnableRecentSearches, OperaSwitch settingEnableSuggestedSpeedDials,
                                 OperaSwitch settingEnableTrendingSearches, OperaSwitch settingSearchAutocomplete,
                                 OperaSwitch settingSuggestBookmarksSpeedDials, OperaSwitch settingSuggestClipboard,
                                 OperaSwitch settingSuggestHistoryOpenTabs, OperaSwitch settingSuggestRecommendations,
                                 StatusButton settingsDefaultSearchEngine) {
        this.rootView = rootView;
        this.extraSection = new android.view.View(rootView.getContext());
        this.searchWidgetButton = searchWidgetButton;
        this.settingEnableRecentSearches = settingEnableRecentSearches;
        this.settingEnableSuggestedSpeedDials = settingEnableSuggestedSpeedDials;
        this.settingEnableTrendingSearches = settingEnableTrendingSearches;
        this.settingSearchAutocomplete = settingSearchAutocomplete;
        this.settingSuggestBookmarksSpeedDials = settingSuggestBookmarksSpeedDials;
        this.settingSuggestClipboard = settingSuggestClipboard;
        this.settingSuggestHistoryOpenTabs = settingSuggestHistoryOpenTabs;
        this.settingSuggestRecommendations = settingSuggestRecommendations;
        this.settingsDefaultSearchEngine = settingsDefaultSearchEngine;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The extra settings section (no view of fragment_search_settings holds it: a view of its own, not shown). */
    public final android.view.View extraSection;
}
