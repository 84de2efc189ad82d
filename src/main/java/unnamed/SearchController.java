package unnamed;

import com.opera.android.ui.UiRequestCoordinator;

/**
 * The browser activity's search controller (BrowserUiHolder builds it): it keeps the search
 * engine store and the application's search delegate, and gets the UI request coordinator after
 * construction.
 */
public final class SearchController {
    public final SearchEngineManager settingsStore;
    public final FieldDef appDelegate;
    /** Set by BrowserUiHolder after construction; null until then. */
    public UiRequestCoordinator uiCoordinator;

    public SearchController(SearchEngineManager settingsStore, FieldDef appDelegate) {
        this.settingsStore = settingsStore;
        this.appDelegate = appDelegate;
    }

    /** The search text as last reported by its watcher; null until the first change. */
    public String searchText;

    public final void onSearchTextChanged(android.text.Editable editable) {
        this.searchText = editable.toString();
    }
}
