package unnamed;

import android.net.Uri;

/** The app link an install was made from, fetched after the first start. */
public final class DeferredAppLink {
    public final Uri uri;

    public DeferredAppLink(Uri uri) {
        this.uri = uri;
    }

    /** Told the fetched link, or null when there is none. */
    public interface Listener {
        void onLinkFetched(DeferredAppLink link);
    }
}
