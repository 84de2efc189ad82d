package unnamed;

import android.net.Uri;

import com.opera.android.settings.CityData;

/**
 * The news settings' city search (SearchQueryListener): a GET of the edition's city link with
 * the country, language and query parameters, sent through the news backend's HTTP client.
 */
public final class CitySearchClient {
    public final ImageConfig requestQueue;
    /** The city link; SearchQueryListener appends the parameters and clears them after each query. */
    public final Uri.Builder uriBuilder;
    public final String country;
    public final String language;

    public CitySearchClient(ImageConfig requestQueue, CityData.CityLink link) {
        this.requestQueue = requestQueue;
        this.uriBuilder = Uri.parse(link.url.toString()).buildUpon();
        this.country = link.lowercaseRegion;
        this.language = link.lowercaseName;
    }
}
