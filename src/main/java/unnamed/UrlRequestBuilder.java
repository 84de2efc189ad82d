/*
 * Builds the common request URI from the configured endpoint plus fixed and per-user query
 * parameters; subclasses extend it. Each call to buildUri also refreshes the stored client code.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.net.URL;
import java.util.Locale;

public abstract class UrlRequestBuilder {
    public final UserAccount user;
    public final ServerConfig config;
    public final AbTestingConfig experiments;
    public String clientCode;

    public UrlRequestBuilder(Context context, UserAccount user, ServerConfig config) {
        this.user = user;
        this.config = config;
        this.experiments = AbTestingConfig.getInstance(context);
    }

    /**
     * Overwrites clientCode on every call, so the field holds the value sent in the most recently
     * built URI.
     */
    public Uri.Builder buildUri() {
        this.clientCode = Checks.clientCode();
        ServerConfig config = this.config;
        URL url = config.endpoint.url;
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(url.getProtocol())
                .encodedAuthority(url.getAuthority())
                .encodedPath(url.getPath())
                .appendQueryParameter("product", "opera")
                .appendQueryParameter("features", String.valueOf(config.features))
                .appendQueryParameter("ac", this.clientCode)
                .appendQueryParameter("lang", ConsensusUtils.languageCode(Locale.getDefault()))
                .appendQueryParameter("abgroup", this.experiments.getGroup());
        String configBundle = config.configBundle;
        // Skipped only when null; an empty string is still appended as an empty parameter.
        if (configBundle != null) {
            builder.appendQueryParameter("config_bundle", configBundle);
        }
        UserAccount user = this.user;
        // Without an account the uid parameter is left out.
        if (user != null) {
            builder.appendQueryParameter("uid", user.uid);
        }
        return builder;
    }
}
