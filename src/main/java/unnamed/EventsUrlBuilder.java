/*
 * Builds an events link: a base path /a with 42 becomes /a/events/42 plus three fixed utm query
 * parameters.
 */
package unnamed;

import android.net.Uri;

public final class EventsUrlBuilder {
    public static String buildEventsUrl(Uri uri, long j) {
        Uri.Builder appendPath = uri.buildUpon().appendPath("events").appendPath(String.valueOf(j));
        appendPath.appendQueryParameter("utm_source", "ofa").appendQueryParameter("utm_medium", "owner").appendQueryParameter("utm_campaign", "mini-modes");
        return appendPath.build().toString();
    }
}
