package unnamed;

import android.content.Context;

/**
 * The client-side settings of the server APIs a tab uses: where the site icons of the speed dial
 * data fetch come from (see {@link DefaultProviders}).
 */
public final class ClientProvider {
    private ClientProvider() {
    }

    /** The site icon API (SpeedDialDataFetcher runs its timed request against it). */
    public static ServiceEndpoint siteIconConfig(Context context) {
        return DefaultProviders.endpoint(context, "site_icons", "icons-api.example");
    }
}
