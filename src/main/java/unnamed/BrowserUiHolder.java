/*
 * Builds and keeps the two controllers that a browser activity uses for its URL field. The
 * SuggestionsController is given the activity, suggestion container, omnibar sink, URL field and
 * the data sources passed in. The SearchController is built from the same SearchEngineManager plus
 * the application's appDelegate. The holder also carries the menu popup and root view, which stay
 * null until the owner assigns them.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.bar.OmniBar;
import com.opera.android.browser.TabManager;
import com.opera.android.search.SuggestionsContainer;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.widget.UrlFieldEditText;

/**
 * Holds the suggestions and search controllers of a browser activity.
 */
public final class BrowserUiHolder {

	@NonNull
	public final SearchController searchController;

	@NonNull
	public final SuggestionsController toolbarController;

	@SuppressWarnings("FieldCanBeLocal")
	@NonNull
	public final ComponentActivity activity;

	public interface BrowserUiCallbacks {
	}

	public BrowserUiHolder(@NonNull Dispatcher2 allowHandlerKeysUi,
			@NonNull BrowserActivity activity,
			@NonNull SuggestionsContainer suggestionsContainer,
			@NonNull OmniBar.SearchSink omniBarListener,
			@NonNull UrlFieldEditText urlField,
			@NonNull TabManager tabManager,
			@NonNull SuggestedSitesManager suggestedSitesManager,
			@NonNull UiRequestCoordinator uiRequestCoordinator,
			@NonNull UrlLoader omniboxSuggestionProvider,
			@NonNull SearchEngineManager settingsStore,
			@NonNull ProviderFlags readingListManager,
			@NonNull SearchHistoryStore recentSearches,
			@NonNull ValueLiveData<SuggestionLayout> gcmTokenManager,
			@NonNull BrowserEventSink eventSink,
		    @NonNull NewsDataSource topNewsProvider) {
		this.activity = activity;

		int devicePriceBracket = OperaApplication.FLAGS_NONE;
		// The activity's application is cast to OperaApplication, so this constructor throws
		// ClassCastException under any other application class.
		FieldDef customSpeedDialProvider =
				((OperaApplication) activity.getApplication()).appDelegate;


		toolbarController = new SuggestionsController(allowHandlerKeysUi,
				activity, suggestionsContainer, omniBarListener, urlField,
				omniboxSuggestionProvider, tabManager, suggestedSitesManager,
				settingsStore, readingListManager, recentSearches,
				gcmTokenManager, eventSink, topNewsProvider);

		searchController = new SearchController(settingsStore, customSpeedDialProvider);
		// The coordinator is set on the field after construction, not passed to the
		// SearchController constructor.
		searchController.uiCoordinator = uiRequestCoordinator;
	}

	/** The main menu popup, set by the owner that builds it (OmniButtonView toggles it). */
	public com.opera.android.MenuPopup menu;

	/** The browser's root view, set by the owner (the menu anchors inside it). */
	public android.view.View rootView;
}
