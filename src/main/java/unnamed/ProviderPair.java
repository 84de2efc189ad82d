/*
 * Immutable pair of Provider4 instances, one for UriAndTitle entries and one for ClientConfig;
 * UriAndTitle itself couples a Uri with a title string.
 */
package unnamed;

import android.net.Uri;

public final class ProviderPair {
    public final Provider4<UriAndTitle> uris;
    public final Provider4<ClientConfig> infos;

    public static final class UriAndTitle {
        public final Uri uri;
        public final String title;

        public UriAndTitle(Uri uri, String title) {
            this.uri = uri;
            this.title = title;
        }
    }

    public ProviderPair(Provider4<UriAndTitle> uris, Provider4<ClientConfig> infos) {
        this.uris = uris;
        this.infos = infos;
    }
}
