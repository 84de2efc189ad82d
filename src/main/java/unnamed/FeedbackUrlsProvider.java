/*
 * On each get call, reads a host from remote config entry 6, falling back to the loopback address
 * when the entry is missing. It then returns four HTTPS URIs on that host: the root, fetch,
 * rejected feedback and dps paths.
 */
package unnamed;

import android.net.Uri;

import com.opera.android._ads.AdsFacade;
import com.opera.android._ads.AdsUrlSource;

public final class FeedbackUrlsProvider implements AdsUrlSource {

    public final AdsFacade adsFacade;

    public FeedbackUrlsProvider(AdsFacade adsFacade) {
        this.adsFacade = adsFacade;
    }

    @Override
    public final Urls get() {
        RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry orDefault =
                RemoteConfigs.forContext(adsFacade.appContext).getSnapshot()
                        .getEntry(6);
        String urlFromRemote;
        if (orDefault != null) {
            urlFromRemote = orDefault.value;
        } else {
            urlFromRemote = "127.0.0.1";
        }
        Uri uri = new Uri.Builder().scheme("https").authority(urlFromRemote).build();
        // appendEncodedPath adds to the empty path of the base URI, while path replaces it, so the
        // last URI has the absolute path /v1/dps/ with a trailing slash.
        return new Urls(
                uri.buildUpon().appendEncodedPath("").build(),
                uri.buildUpon().appendEncodedPath("fetch").build(),
                uri.buildUpon().appendEncodedPath("v1/feedback/rejected").build(),
                uri.buildUpon().path("/v1/dps/").build());
    }

}
