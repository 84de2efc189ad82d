/*
 * Builds the local news request URI. The scheme and authority come from the server URL. The path
 * is always v1/localnews, and the query carries product=opera plus country and language from the
 * label key. clientCode is refreshed on every build.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.net.URL;

public class LocalNewsUriBuilder extends UrlRequestBuilder {
    public final NewsConfigProvider configProvider;

    public LocalNewsUriBuilder(Context context, LocalNewsConfig.Provider newsConfigProvider, NewsRequestDelegate requestDelegate) {
        super(context, requestDelegate, requestDelegate);
        this.configProvider = newsConfigProvider;
    }

    @Override // unnamed.UrlRequestBuilder
    public final Uri.Builder buildUri() {
        this.clientCode = Checks.clientCode();
        NewsServerConfig serverConfig = this.config.serverConfig;
        URL url = serverConfig.url;
        LabelKey labelKey = serverConfig.labelKey;
        String empty = "";
        // A null labelKey still sends both country and language parameters, just empty.
        String country = labelKey != null ? labelKey.country : empty;
        String language = labelKey != null ? labelKey.language : empty;
        Uri.Builder builder = new Uri.Builder();
        // Only the URL's protocol and authority are used; its own path and query are dropped, and
        // the parameters follow in product, country, language order.
        builder.scheme(url.getProtocol()).encodedAuthority(url.getAuthority()).appendEncodedPath("v1/localnews").appendQueryParameter("product", "opera").appendQueryParameter("country", country).appendQueryParameter("language", language);
        return builder;
    }
}
