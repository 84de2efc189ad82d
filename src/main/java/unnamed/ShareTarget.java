/*
 * Immutable pairing of a URI with the router that handles it, tagged with a version fixed at 3.
 */
package unnamed;

import android.net.Uri;

public final class ShareTarget {
    public final int version;

    public final Uri uri;

    public final DeepLinkRouter listener;

    public ShareTarget(Uri uri, DeepLinkRouter listener) {
        this.version = 3;
        this.uri = uri;
        this.listener = listener;
    }
}
