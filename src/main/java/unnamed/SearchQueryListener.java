/*
 * Routes SearchView text to one of three search targets, chosen by the constructor that built the
 * listener, which sets exactly one of the three fields. Both a submit and every text change run
 * the same performSearch. Passwords and VPN locations are filtered locally. The city picker copies
 * its loaded cities and, for a non-empty query with a search client present, sends a remote
 * request whose handler receives that copy; otherwise the copy goes straight to a
 * ResultCallback16.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.opera.android.settings.CityListLoader;
import com.opera.android.settings.CityPickerFragment;
import com.opera.android.settings.vpn.VpnLocationController;

import java.util.ArrayList;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * The city picker, set only by the first constructor; performSearch reaches it only when the
     * other two fields are null.
     */
    public final CityPickerFragment settingsSearch;
    /** The VPN location list's search box, when this listener serves it instead of the city picker. */
    public final VpnLocationController locationController;
    /** The passwords screen, when this listener serves its search field. */
    public final PasswordsSettingsFragment passwords;

    public SearchQueryListener(CityPickerFragment settingsSearch) {
        this.settingsSearch = settingsSearch;
        this.locationController = null;
        this.passwords = null;
    }

    public SearchQueryListener(PasswordsSettingsFragment passwords) {
        this.settingsSearch = null;
        this.locationController = null;
        this.passwords = passwords;
    }

    public SearchQueryListener(VpnLocationController locationController) {
        this.settingsSearch = null;
        this.locationController = locationController;
        this.passwords = null;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // A null query is treated as empty, which for the city picker means the local list alone
        // is delivered.
        if (query == null) query = "";
        performSearch(query);
        // Returning false leaves SearchView to run its own default handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (query == null) query = "";
        performSearch(query);
        return false;
    }

    public void performSearch(String query) {
        // The passwords are matched locally, by name.
        if (passwords != null) {
            passwords.showPasswords(query);
            return;
        }
        // The VPN locations are matched locally; the matches reach the controller's result holder.
        if (locationController != null) {
            locationController.filter.filter(query);
            return;
        }
        CityListLoader cityListLoader = settingsSearch.citySource;
        ResultCallback16 callback = new ResultCallback16(this, 4, query);
        // Each city search takes a new page number, incremented before use, and passes it to the
        // result handler; a pendingPage of 3 gives this search 4.
        int page = ++cityListLoader.pendingPage;

        ArrayList localCities = cityListLoader.source.cityList;
        // A copy, so the results handed on do not share the loader's own list.
        ArrayList localResults = new ArrayList<>(localCities);

        if (!TextUtils.isEmpty(query)) {
            CitySearchClient searchClient = cityListLoader.cityLoader;
            if (searchClient != null) {
                // The callback is stored on the loader only on the remote path; the local path
                // below clears it.
                cityListLoader.callback = callback;
                SearchResultHandler searchResultHandler = new SearchResultHandler(cityListLoader, page, localResults);
                Uri.Builder uriBuilder = searchClient.uriBuilder;
                // Parameters are appended in the order country, language, query, and Uri.Builder
                // encodes the query text.
                String url = uriBuilder.appendQueryParameter("country", searchClient.country)
                        .appendQueryParameter("language", searchClient.language)
                        .appendQueryParameter("query", query).toString();
                // The builder is reused for later queries
                uriBuilder.clearQuery();
                SearchRequest request = new SearchRequest(url);
                SearchResponseHandler responseHandler = new SearchResponseHandler(searchClient, searchResultHandler);
                // The request goes out through the client's request queue, and this method returns
                // without delivering any result itself.
                searchClient.requestQueue.send(request, responseHandler);
                return;
            }
        }
        // Reached for an empty query or when no search client exists; the local copy goes straight
        // to the callback.
        cityListLoader.callback = null;
        callback.onResult(localResults);
    }
}
