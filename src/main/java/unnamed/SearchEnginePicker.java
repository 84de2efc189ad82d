package unnamed;

import com.opera.android.settings.StatusButton;

/**
 * Lets the user pick the default search engine: opens the settings host's search engine sheet
 * at the settings row, and is the sheet's callback.
 */
public final class SearchEnginePicker implements OptionSheet.OptionSheetCallback {
    public final DnsProvider host;

    public SearchEnginePicker(DnsProvider host) {
        this.host = host;
    }

    /**
     * The sheet reads the engines from the app model itself, so current is only what the row
     * showed when it was clicked.
     */
    public void show(StatusButton button, SuggestionSource current) {
        host.openSearchEnginePicker(button, this);
    }
}
