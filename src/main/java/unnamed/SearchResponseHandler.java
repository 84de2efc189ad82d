package unnamed;

import com.opera.api.Callback;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/** Reads the city search's reply (a JSON array of cities) and hands the cities on; null when the search failed. */
public final class SearchResponseHandler implements Callback<String> {
    public final CitySearchClient client;
    public final Callback<List<CityEntry>> resultHandler;

    public SearchResponseHandler(CitySearchClient client, Callback<List<CityEntry>> resultHandler) {
        this.client = client;
        this.resultHandler = resultHandler;
    }

    @Override
    public final void onResult2(String body) {
        List<CityEntry> cities = null;
        if (body != null) {
            try {
                // US cities name their state where the others name a region.
                cities = CityEntry.fromJsonArray(new JSONArray(body), "us".equals(client.country));
            } catch (JSONException e) {
                cities = null;
            }
        }
        resultHandler.onResult2(cities);
    }
}
