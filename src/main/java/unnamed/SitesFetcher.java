package unnamed;


import java.io.IOException;
import java.net.URL;

/**
 * Fetches suggested sites from the sites server ("v1/sites" under the endpoint's base URL, with
 * the count, country and optional user id; CallbackDispatcher6 kind 4 builds the request).
 */
public final class SitesFetcher {
    public final Provider4<ClientConfig> clientProvider;

    public SitesFetcher(Provider4<ClientConfig> clientProvider) {
        this.clientProvider = clientProvider;
    }

    /** A user id that may be absent: value is the id string, or null. */
    public static final class UserId {
        public final Object value;

        public UserId(Object value) {
            this.value = value;
        }
    }

    /** What to fetch: how many sites, for which country, for which user. */
    public static final class Query {
        public final int count;
        public final String country;
        public final UserId userId;

        public Query(int count, String country, UserId userId) {
            this.count = count;
            this.country = country;
            this.userId = userId;
        }
    }

    /** Where the sites server is and the API key it is called with. */
    public static final class Endpoint {
        public final URL baseUrl;
        public final String apiKey;

        public Endpoint(URL baseUrl, String apiKey) {
            this.baseUrl = baseUrl;
            this.apiKey = apiKey;
        }
    }

    /**
     * Hands the sites server's answer to the callback: the body of a successful reply; a failed
     * call or an unsuccessful status is a failure with the HTTP status (0 for an I/O failure).
     */
    public static final class ResponseHandler implements ResponseCallback2 {
        public final SitesCallback callback;

        public ResponseHandler(SitesCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onFailure(Call call, IOException e) {
            callback.onResult(new FetchResult.Failure(new FetchResult.ErrorInfo(0)));
        }

        @Override
        public final void onResponse(Call call, Article response) throws IOException {
            try {
                if (!response.isSuccessful()) {
                    callback.onResult(new FetchResult.Failure(new FetchResult.ErrorInfo(response.code)));
                    return;
                }
                callback.onResult(response.body.string());
            } finally {
                response.close();
            }
        }
    }
}
